/*
 * Abstract listener base that ignores onPaused, leaving subclasses only onTick and onFinish.
 */
package com.dravonor.common.countdown;

/**
 * 空实现
 */
public abstract class EmptyCountdownListener implements CountdownListener{

    @Override
    public void onPaused() {
        // ignore
    }
}
