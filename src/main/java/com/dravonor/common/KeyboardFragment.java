/*
 * Fragment base that tracks soft-keyboard visibility and lets subclasses dismiss the keyboard by
 * touch. initView registers an activity-level listener that updates keyboardVisible, and
 * onTouchEvent reads that flag on each finger-up. Subclasses decide which touches count through
 * isTouchInsideInput and react afterwards in onOutsideTouch.
 */
package com.dravonor.common;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.util.ViewUtils;

public abstract class KeyboardFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> {

    // 标志键盘是否显示
    private boolean keyboardVisible = false;

    // 检测点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            // Both checks must pass. While the keyboard is hidden, the touch falls through to the
            // base class and isTouchInsideInput is not called at all.
            if (keyboardVisible && isTouchInsideInput(event)) {
                // 点击了输入框，但键盘显示，则隐藏键盘
                ViewUtils.hideKeyboard(requireView());
                onOutsideTouch();
                return true; // 事件已处理，不再传递
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void initView(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        // 监听键盘的显示和隐藏
        ViewUtils.addKeyboardListenerToActivity(requireActivity(), new ViewUtils.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int keyboardHeight) {
                keyboardVisible = visible;
            }
        });
    }

    // 隐藏键盘后的回调
    protected abstract void onOutsideTouch();

    // 判断触摸事件是否需要隐藏键盘
    protected abstract boolean isTouchInsideInput(MotionEvent event);
}
