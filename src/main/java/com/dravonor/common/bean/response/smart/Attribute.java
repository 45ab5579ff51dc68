/*
 * Describes one device attribute, addressed by endpoint, cluster and attribute keys, with display
 * names, a comparison string, a numeric value and a Definition. It crosses Android Parcels field
 * by field, and the nested Definition goes through its own Parcelable code, so what survives of it
 * depends on Definition.writeToParcel.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

public class Attribute implements Parcelable {
    private String endpointKey;//端点key
    private String clusterKey;//集群key
    private String attributeKey;//属性key
    private String endpointName;//端点名称
    private String attributeName;//属性名称
    /**
     * Kept as an opaque string; no code in this class interprets it.
     */
    private String compare;
    /**
     * As a Number it can hold integer or decimal values. It travels through writeValue and
     * readValue, which tag the concrete boxed type, so an Integer comes back as an Integer and
     * null comes back as null.
     */
    private Number attributeValue;

    /**
     * Within this class only the Parcel constructor assigns it; there is no setter.
     */
    private Definition definition;//属性定义

    /**
     * Leaves every field null, for callers that fill it through setters.
     */
    public Attribute(){}
    /**
     * Read order must match writeToParcel field for field.
     */
    protected Attribute(Parcel in) {
        endpointKey = in.readString();
        clusterKey = in.readString();
        attributeKey = in.readString();
        endpointName = in.readString();
        attributeName = in.readString();
        compare = in.readString();
        // readValue needs a class loader to resolve the tagged type. The cast to Number holds
        // because writeToParcel writes only this Number field, which may be null.
        attributeValue = (Number) in.readValue(Number.class.getClassLoader());
        // Rebuilds the Definition through Definition.CREATOR, or yields null if null was written.
        definition = in.readParcelable(Definition.class.getClassLoader());
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public String getAttributeKey() {
        return attributeKey;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public Number getAttributeValue() {
        return attributeValue;
    }

    public String getClusterKey() {
        return clusterKey;
    }

    public String getCompare() {
        return compare;
    }

    public Definition getDefinition() {
        return definition;
    }

    public String getEndpointKey() {
        return endpointKey;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public void setAttributeKey(String attributeKey) {
        this.attributeKey = attributeKey;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeValue(Number attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setClusterKey(String clusterKey) {
        this.clusterKey = clusterKey;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setEndpointKey(String endpointKey) {
        this.endpointKey = endpointKey;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endpointKey);
        dest.writeString(clusterKey);
        dest.writeString(attributeKey);
        dest.writeString(endpointName);
        dest.writeString(attributeName);
        dest.writeString(compare);
        // writeValue records a type tag before the value, which is what lets readValue restore the
        // right boxed class.
        dest.writeValue(attributeValue);
        // The flags are passed on so the nested Definition is written with the same flags as its
        // parent.
        dest.writeParcelable(definition,flags);
    }

    @Override
    public String toString() {
        // The definition field is left out of this string.
        return "Attribute{" +
                "endpointKey='" + endpointKey + '\'' +
                ", clusterKey='" + clusterKey + '\'' +
                ", attributeKey='" + attributeKey + '\'' +
                ", endpointName='" + endpointName + '\'' +
                ", attributeName='" + attributeName + '\'' +
                ", compare='" + compare + '\'' +
                ", attributeValue=" + attributeValue +

                '}';
    }
}
