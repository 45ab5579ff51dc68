/*
 * Holds the value rules for an attribute: unit, type and rate strings; numeric min, max, step and
 * default; lists of bool and enum options; and a last selected value. Only unit, type and rate
 * cross an Android Parcel, in that order. The numeric fields, option lists and lastSelectedValue
 * come back null from CREATOR, including when a Definition is nested inside an Attribute.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Definition implements Parcelable {
    private String unit;//单位
    private String type;//类型
    private String rate;//频率
    /**
     * min, max, step and defaultValue are Numbers, so they may be integers or decimals; callers
     * choose intValue or doubleValue when reading them.
     */
    private Number min;//最小
    private Number max;//最大
    private Number step;//步进
    private Number defaultValue;//默认值
    private List<BoolOption> boolValues;
    private List<EnumOption> enumValues;
    /**
     * Typed as Object, so it can hold a value of any type; it is not carried by the Parcel.
     */
    private Object lastSelectedValue;

    /**
     * Leaves all fields null, for callers that fill it through setters.
     */
    public Definition(){}
    /**
     * Reads unit, type and rate in writeToParcel's order; the remaining fields stay null.
     */
    protected Definition(Parcel in) {
        unit = in.readString();
        type = in.readString();
        rate = in.readString();
    }

    public static final Creator<Definition> CREATOR = new Creator<Definition>() {
        @Override
        public Definition createFromParcel(Parcel in) {
            return new Definition(in);
        }

        @Override
        public Definition[] newArray(int size) {
            return new Definition[size];
        }
    };

    public List<BoolOption> getBoolValues() {
        return boolValues;
    }

    public Number getDefaultValue() {
        return defaultValue;
    }

    public List<EnumOption> getEnumValues() {
        return enumValues;
    }

    public Object getLastSelectedValue() {
        return lastSelectedValue;
    }

    public Number getMax() {
        return max;
    }

    public Number getMin() {
        return min;
    }

    public String getRate() {
        return rate;
    }

    public Number getStep() {
        return step;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public void setBoolValues(List<BoolOption> boolValues) {
        this.boolValues = boolValues;
    }

    public void setDefaultValue(Number defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEnumValues(List<EnumOption> enumValues) {
        this.enumValues = enumValues;
    }

    public void setLastSelectedValue(Object lastSelectedValue) {
        this.lastSelectedValue = lastSelectedValue;
    }

    public void setMax(Number max) {
        this.max = max;
    }

    public void setMin(Number min) {
        this.min = min;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStep(Number step) {
        this.step = step;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is unit, type, rate, and it must stay aligned with the Parcel constructor.
        dest.writeString(unit);
        dest.writeString(type);
        dest.writeString(rate);
    }
}
