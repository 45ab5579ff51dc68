/*
 * A bottom popup that adds nothing to CommonParamsDialog beyond passing its context.
 */
package com.dravonor.scene.widget;

import android.content.Context;

import androidx.annotation.NonNull;

public class BottomAttributeDialog extends CommonParamsDialog {
    public BottomAttributeDialog(@NonNull Context context) {
        super(context);
    }
}
