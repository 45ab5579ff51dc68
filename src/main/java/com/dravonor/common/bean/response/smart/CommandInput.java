/*
 * Describes one input parameter of a device command: its identifier, its display name, and a
 * Definition describing its value.
 */
package com.dravonor.common.bean.response.smart;

/**
 * 指令输入参数
 */
public class CommandInput {
    private String identifier;
    private String name;
    private Definition definition;

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public Definition getDefinition() {
        return definition;
    }
}
