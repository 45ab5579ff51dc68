/*
 * Passes a parameter chosen in a function-detail picker back to a NewTaskFuncDetailsFrag. The
 * constructor captures the function and the trigger and task model lists. onResult hands these to
 * addDetail together with the chosen spec and value. onDismiss registers this callback with
 * SceneListenerUtil.
 */
package com.dravonor.scene.view;

import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.scene.util.SceneListener;
import com.dravonor.scene.util.SceneListenerUtil;

import java.util.List;

public final class NewTaskFuncDetailsCallback implements SceneListener {

    public final Function function;
    public final List triggers;
    public final List taskModels;
    public final NewTaskFuncDetailsFrag fragment;

    public NewTaskFuncDetailsCallback(NewTaskFuncDetailsFrag fragment, Function function, List triggers, List taskModels) {
        this.fragment = fragment;
        this.function = function;
        this.triggers = triggers;
        this.taskModels = taskModels;
    }


    @Override
    public final void onResult(FunctionSpec info, Object value) {
        // The lists are the references stored at construction, not copies, so changes made to them
        // elsewhere after construction are visible here.
        fragment.addDetail(function, triggers, taskModels, info, value);
    }

    @Override
    public void onDismiss() {
        SceneListenerUtil.register(this);
    }
}
