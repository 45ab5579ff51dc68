/*
 * Describes one device function: its name, key, type, device category, a list of FunctionSpec
 * params, an additional int, and readable and writable flags. Across an Android Parcel, the four
 * strings, both flags and additionalValue survive, while params is neither written nor read.
 * Cluster keeps a list of these, though Cluster's own Parcel form does not carry that list.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Function implements Parcelable {
    private String functionName;//功能名称
    private String functionKey;//功能key
    private String  functionType;//功能类别
    private String deviceType;//设备分类
    /**
     * Set only through setParams; after a Parcel round trip it is null, so check it before
     * iterating.
     */
    private List<FunctionSpec> params;
    /**
     * Stored as an int with no range check in this class.
     */
    private int additionalValue;//附加值
    /**
     * Both flags default to false when unset.
     */
    private boolean readable;//可读
    private boolean writable;//可写

    /**
     * Reads four strings, then the two flag bytes, then additionalValue, matching writeToParcel.
     * params is not read, so it stays null.
     */
    protected Function(Parcel in) {
        functionName = in.readString();
        functionKey = in.readString();
        functionType = in.readString();
        deviceType = in.readString();
        readable = in.readByte() != 0;
        writable = in.readByte() != 0;
        additionalValue = in.readInt();
    }

    /**
     * Delegates each Parcel to the protected constructor, which is the class's only constructor.
     */
    public static final Creator<Function> CREATOR = new Creator<Function>() {
        @Override
        public Function createFromParcel(Parcel in) {
            return new Function(in);
        }

        @Override
        public Function[] newArray(int size) {
            return new Function[size];
        }
    };

    public int getAdditionalValue() {
        return additionalValue;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFunctionKey() {
        return functionKey;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFunctionType() {
        return functionType;
    }

    public List<FunctionSpec> getParams() {
        return params;
    }

    /**
     * Uses the is prefix, as isWritable does.
     */
    public boolean isReadable() {
        return readable;
    }

    public boolean isWritable() {
        return writable;
    }

    public void setAdditionalValue(int additionalValue) {
        this.additionalValue = additionalValue;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFunctionKey(String functionKey) {
        this.functionKey = functionKey;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public void setParams(List<FunctionSpec> params) {
        this.params = params;
    }

    public void setReadable(boolean readable) {
        this.readable = readable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    @Override
    public int describeContents() {
        // Zero means the contents include no file descriptors.
        return 0;
    }

    /**
     * The order is four strings, then readable, then writable, then additionalValue. Swapping the two byte writes would
     * silently swap the flags on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(functionName);
        dest.writeString(functionKey);
        dest.writeString(functionType);
        dest.writeString(deviceType);
        dest.writeByte((byte) (readable ? 1 : 0));
        dest.writeByte((byte) (writable ? 1 : 0));
        dest.writeInt(additionalValue);
    }
}
