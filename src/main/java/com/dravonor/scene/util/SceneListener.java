/*
 * Two callbacks: onDismiss carries no data, while onResult passes a FunctionSpec with an untyped
 * item.
 */
package com.dravonor.scene.util;

import com.dravonor.common.bean.response.smart.FunctionSpec;

public interface SceneListener {

    void onDismiss();

    void onResult(FunctionSpec function, Object item);

}
