/*
 * Holds an identifier, a display name, a paramsType string and one Definition object, each read
 * and written through a plain getter and setter with no validation, so unset fields stay null.
 */
package com.dravonor.common.bean.response.smart;

public class FunctionSpec {
    private String identifier;
    private String name;
    private String paramsType;
    private Definition definition;

    public Definition getDefinition() {
        return definition;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getParamsType() {
        return paramsType;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamsType(String paramsType) {
        this.paramsType = paramsType;
    }
}
