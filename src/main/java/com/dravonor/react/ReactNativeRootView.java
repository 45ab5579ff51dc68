/*
 * ReactRootView subclass whose constructors and layout-parameter overrides all delegate to the
 * superclass.
 */
package com.dravonor.react;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactRootView;

/**
 * 自定义RN-RN根视图
 */
public class ReactNativeRootView extends ReactRootView {

    /**
     * The context-only constructor disables Fabric by passing false.
     */
    public ReactNativeRootView(Context context) {
        this(context, false);
    }

    /**
     * The attribute constructor passes -1 as the default style.
     */
    public ReactNativeRootView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReactNativeRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReactNativeRootView(Context context, boolean fabricEnabled) {
        super(context, fabricEnabled);
    }

    /**
     * These overrides return the superclass result untouched, so layout behaves exactly as in
     * ReactRootView.
     */
    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }
}
