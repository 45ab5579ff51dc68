/*
 * Groups lists of selected function details by string key under one endpoint name. putFunctions
 * replaces any list already stored under the same key, and getFuncMap returns the live map, so
 * changes made by callers show up here. Instances come only from create() or from a Parcel. Only
 * endpointName is written to and read from the parcel, so an instance rebuilt from one has an
 * empty map.
 */
package com.dravonor.scene.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedEndpointDetail implements Parcelable {
    private String endpointName;
    /**
     * Final and created with the object, so getFuncMap never returns null. Keys and lists can
     * still be null if a caller passes them.
     */
    private final Map<String, List<SelectedFuncDetail>> funcMap = new HashMap<>();

    public static SelectedEndpointDetail create() {
        return new SelectedEndpointDetail();
    }

    public void putFunctions(String eid, List<SelectedFuncDetail> functions) {
        this.funcMap.put(eid, functions);
    }

    public String getEndpointName() {
        return endpointName;
    }

    public Map<String, List<SelectedFuncDetail>> getFuncMap() {
        return funcMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    private SelectedEndpointDetail() {
    }

    protected SelectedEndpointDetail(Parcel in) {
        endpointName = in.readString();
    }

    public static final Creator<SelectedEndpointDetail> CREATOR = new Creator<SelectedEndpointDetail>() {
        @Override
        public SelectedEndpointDetail createFromParcel(Parcel in) {
            return new SelectedEndpointDetail(in);
        }

        @Override
        public SelectedEndpointDetail[] newArray(int size) {
            return new SelectedEndpointDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endpointName);
    }
}
