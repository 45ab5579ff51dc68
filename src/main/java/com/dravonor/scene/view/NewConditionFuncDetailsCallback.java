/*
 * Passes a parameter chosen in a function-detail picker back to a NewConditionFuncDetailsFrag. The
 * constructor captures the function and the trigger and task lists. onResult hands these to
 * addParamDetail together with the chosen spec and value. onDismiss registers this callback with
 * SceneListenerUtil.
 */
package com.dravonor.scene.view;

import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.scene.util.SceneListener;
import com.dravonor.scene.util.SceneListenerUtil;

import java.util.List;

public final class NewConditionFuncDetailsCallback implements SceneListener {

    public final Function function;
    public final List triggers;
    public final List tasks;
    public final NewConditionFuncDetailsFrag fragment;

    public NewConditionFuncDetailsCallback(NewConditionFuncDetailsFrag fragment, Function function, List triggers, List tasks) {
        this.fragment = fragment;
        this.function = function;
        this.triggers = triggers;
        this.tasks = tasks;
    }


    @Override
    public final void onResult(FunctionSpec info, Object value) {
        // The lists are the references stored at construction, not copies, so changes made to them
        // elsewhere after construction are visible here.
        fragment.addParamDetail(function, triggers, tasks, info, value);
    }

    @Override
    public void onDismiss() {
        SceneListenerUtil.register(this);
    }
}
