/*
 * Wraps the Definition that describes one output value a device reports.
 */
package com.dravonor.common.bean.response.smart;

/**
 * 设备上报的输出参数
 */
public class OutputData {
    private Definition definition;

    public Definition getDefinition() {
        return definition;
    }
}
