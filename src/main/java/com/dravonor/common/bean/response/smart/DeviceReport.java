/*
 * Mutable data holder for one reported value from a device endpoint. It names the endpoint,
 * cluster and report, and carries the value together with a compare string and a list of
 * OutputData. Accessors pass values through unchanged, and toString gives a short summary.
 */
package com.dravonor.common.bean.response.smart;

import java.util.List;

public class DeviceReport {
    private String endpointKey;
    private String endpointName;
    private String clusterKey;
    private String reportKey;
    private String reportName;
    /**
     * Typed as Number so any boxed numeric type, integer or floating point, fits; reading it as a
     * primitive goes through Number methods such as intValue or doubleValue.
     */
    private Number reportValue;
    private String compare;
    private List<OutputData> outputData;

    public String getClusterKey() {
        return clusterKey;
    }

    public String getCompare() {
        return compare;
    }

    public String getEndpointKey() {
        return endpointKey;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public List<OutputData> getOutputData() {
        return outputData;
    }

    public String getReportKey() {
        return reportKey;
    }

    public String getReportName() {
        return reportName;
    }

    public Number getReportValue() {
        return reportValue;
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

    public void setOutputData(List<OutputData> outputData) {
        this.outputData = outputData;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportValue(Number reportValue) {
        this.reportValue = reportValue;
    }

    @Override
    public String toString() {
        // Prints only endpointKey, clusterKey, reportKey, compare and reportValue, with
        // reportValue quoted like the strings; for example key 1, cluster onoff, report state,
        // compare ==, value 1 gives Report{endpointKey='1', clusterKey='onoff', reportKey='state',
        // compare='==', reportValue='1'}.
        return "Report{" +
                "endpointKey='" + endpointKey + '\'' +
                ", clusterKey='" + clusterKey + '\'' +
                ", reportKey='" + reportKey + '\'' +
                ", compare='" + compare + '\'' +
                ", reportValue='" + reportValue + '\'' +
                '}';
    }
}
