package com.dravonor.common.countdown;

/**
 * 倒计时的回调
 */
public interface CountdownListener {

    /**
     * 倒计时的回调函数，在此可以更新UI
     * @param seconds 剩余时间，单位是秒
     */
    void onTick(long seconds);

    /**
     * 倒计时结束后的回调，如果要进行下一步操作，就在这个地方做
     */
    void onFinish();

    /**
     * 锁屏后的回调
     */
    void onPaused();
}
