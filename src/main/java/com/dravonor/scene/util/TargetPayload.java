package com.dravonor.scene.util;

import com.dravonor.common.bean.response.smart.FunctionSpec;

/**
 * An immutable pair of a FunctionSpec target and an untyped payload. Both are fixed in the
 * constructor and read back through getters.
 */
public class TargetPayload {
    private final FunctionSpec target;
    private final Object payload;

    public TargetPayload(FunctionSpec target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    public FunctionSpec getTarget() {
        return target;
    }

    public Object getPayload() {
        return payload;
    }
}
