/*
 * Passes a click on to onThrottledClick only when more than intervalMillis have passed since the
 * last click that was passed on; other clicks are dropped.
 */
package com.normebex.baselib;

import android.view.View;

/**
 * 防重复点击基类，传入Ms内防重复点击
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private int intervalMillis = 1000;//默认1秒内防重复触发
    private long lastClickTime = 0;

    public ThrottledClickListener() {
    }

    public ThrottledClickListener(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // With 1000 ms and a passed click at 5000, a click at 6000 is dropped and one at 6001
        // passes.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime;
            onThrottledClick(view);
        }
    }

    // 子类实现的实际点击逻辑
    protected abstract void onThrottledClick(View view);
}
