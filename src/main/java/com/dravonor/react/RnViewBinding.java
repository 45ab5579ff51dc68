/*
 * Wraps an existing view, here the React root view, as the activity's view binding.
 */
package com.dravonor.react;

import android.view.View;

import com.normebex.baselib.adapter.PlaceholderViewBinding;

public class RnViewBinding extends PlaceholderViewBinding {
    public RnViewBinding(View view) {
        super(view);
    }
}
