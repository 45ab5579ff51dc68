/*
 * ViewBinding that just wraps an existing view, letting a plain View serve wherever a binding is
 * required.
 */
package com.normebex.baselib.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class PlaceholderViewBinding implements ViewBinding {
    private final View root;

    public PlaceholderViewBinding(View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
