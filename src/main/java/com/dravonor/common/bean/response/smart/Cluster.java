/*
 * Describes one device cluster by name and key, with lists of reports, attributes, functions and
 * commands. Only clusterName and clusterKey cross an Android Parcel, so a Cluster rebuilt by
 * CREATOR has all four lists null.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Cluster implements Parcelable {
    private String clusterName;//集群名称
    private String clusterKey;//集群key
    /**
     * reports, attributes and commands are List<Object>, so their element types are not checked
     * here; only functions is typed, as a list of Function.
     */
    private List<Object> reports;//上报
    private List<Object> attributes;
    private List<Function> functions;//该集群下功能
    private List<Object> commands;//控制

    /**
     * Reads the two strings in writeToParcel's order; none of the lists are read.
     */
    protected Cluster(Parcel in) {
        clusterName = in.readString();
        clusterKey = in.readString();
    }

    /**
     * Hands each Parcel to the protected constructor, which is the class's only constructor.
     */
    public static final Creator<Cluster> CREATOR = new Creator<Cluster>() {
        @Override
        public Cluster createFromParcel(Parcel in) {
            return new Cluster(in);
        }

        @Override
        public Cluster[] newArray(int size) {
            return new Cluster[size];
        }
    };

    public List<Object> getAttributes() {
        return attributes;
    }

    public String getClusterKey() {
        return clusterKey;
    }

    public String getClusterName() {
        return clusterName;
    }

    public List<Object> getCommands() {
        return commands;
    }

    public List<Function> getFunctions() {
        return functions;
    }

    public List<Object> getReports() {
        return reports;
    }

    public void setAttributes(List<Object> attributes) {
        this.attributes = attributes;
    }

    public void setClusterKey(String clusterKey) {
        this.clusterKey = clusterKey;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public void setCommands(List<Object> commands) {
        this.commands = commands;
    }

    public void setFunctions(List<Function> functions) {
        this.functions = functions;
    }

    public void setReports(List<Object> reports) {
        this.reports = reports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clusterName);
        dest.writeString(clusterKey);
    }
}
