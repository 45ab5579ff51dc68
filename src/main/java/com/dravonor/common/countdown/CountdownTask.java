/*
 * Counts down whole seconds on a java.util.Timer and posts every tick, pause and finish to the
 * listener on the main thread through a main-looper Handler. The constructor registers a receiver
 * for screen-off and screen-on: screen-off cancels the timer and records the time, and screen-on
 * subtracts the rounded elapsed seconds and restarts with what is left. The status field gates
 * each step, so pause acts only while running, resume only while paused, and schedule refuses to
 * start while running. release must be called to unregister the receiver and stop the timer.
 */
package com.dravonor.common.countdown;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时定时器
 */
public class CountdownTask {

    /**
     * 执行的状态
     */
    public enum Status {
        /**
         * Before any schedule call; isFinished also reports this state as finished.
         */
        NONE,
        RUN,    //   运行
        PAUSE,  //   暂停（锁屏）
        FINISH, //   完成（计数结束）
    }
    /**
     * Timer
     */
    private Timer timer;
    private final Handler handler;
    private final Context context;
    /**
     * 锁屏广播的回调
     */
    private ScreenReceiver screenReceiver;

    /**
     * 倒计时的状态
     */
    private Status status = Status.NONE;
    /**
     * 暂停时记录的时间
     */
    private long pausedAt;
    /**
     * 剩余的时间，单位秒
     */
    private int remainingSeconds;
    /**
     * 倒计时的回调
     */
    private CountdownListener listener;

    public CountdownTask(Context context, CountdownListener listener) {
        this.context = context;
        timer = new Timer();
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        // Registered at construction, so screen events before start reach pause and resume but are
        // ignored by their status checks.
        registerScreenReceiver();
    }

    /**
     * 注册android锁屏, 亮屏的广播
     */
    private void registerScreenReceiver() {
        screenReceiver = new ScreenReceiver(new ScreenListener() {
            @Override
            public void onScreenOff() {
                CountdownTask.this.pause();
            }

            @Override
            public void onScreenOn() {
                CountdownTask.this.resume();
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenReceiver, intentFilter);
    }

    private void notifyFinished() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void notifyPaused() {
        if (listener != null) {
            listener.onPaused();
        }
    }

    /**
     * 锁屏回调后, 暂停倒计时
     */
    private void pause() {
        if (status != Status.RUN) {
            return;
        }
        timer.cancel();
        // Drops a tick already posted, which would set RUN again and make resume return early.
        handler.removeCallbacksAndMessages(null);
        status = Status.PAUSE;
        pausedAt = System.currentTimeMillis();
        runOnMain(this::notifyPaused);
    }

    /**
     * 解锁回调->重新计算时间
     */
    private void resume() {
        if (status != Status.PAUSE) {
            return;
        }
        // A 2600 ms pause rounds to 3 seconds, so 10 remaining becomes 7; a long pause can leave
        // zero or less, and the first run then finishes at once.
        long offset = System.currentTimeMillis() - pausedAt;
        double seconds = offset * 1.0 / 1000;
        remainingSeconds -= (int)Math.round(seconds);
        // schedule sees PAUSE and makes a new Timer, since a cancelled Timer accepts no more
        // tasks.
        start(remainingSeconds);
    }

    private void runOnMain(Runnable runnable) {
        handler.post(runnable);
    }
    /**
     * 释放函数, 使用了倒计时的地方需要调用并释放掉定时器
     */
    public void release() {
        // Unregistering a receiver that is not registered throws, so call this once.
        context.unregisterReceiver(screenReceiver);
        timer.cancel();
    }

    /**
     * @param seconds   总共倒计时的时间，单位是秒
     * @param delay     开始倒计时的延迟时间
     * @param period    间隔时间
     */
    public void schedule(final int seconds, long delay, long period) {
        // 运行状态我们就直接返回了
        if (status == Status.RUN) {
            return;
        } else if(status == Status.PAUSE || status == Status.FINISH) {
            // 处于这个状态的时候, 应该将timer创建一份新的
            this.timer = new Timer();
        }
        remainingSeconds = seconds;
        status = Status.RUN;
        // With start(3), ticks report 3, 2 and 1, then the next run one period later sees 0 and
        // finishes.
        timer.schedule(new TimerTask() {
            private void tick() {
                // RUN is set by schedule before the task starts, so a second schedule call is
                // rejected by the RUN check. A tick posted before a pause is dropped here.
                if (status != Status.RUN) {
                    return;
                }
                if (listener != null) {
                    listener.onTick(remainingSeconds);
                }
                remainingSeconds--;
            }
            @Override
            public void run() {
                // This runs on the Timer thread; finish is called from here, while tick is posted
                // to the main thread.
                if (remainingSeconds <= 0) {
                    finish();
                } else {
                    runOnMain(this::tick);
                }
            }
        }, delay, period);
    }

    /**
     * 倒计时结束时，进行的操作
     */
    public void finish() {
        timer.cancel();
        status = Status.FINISH;
        runOnMain(this::notifyFinished);
    }

    public boolean isFinished() {
        return status == Status.FINISH || status == Status.NONE;
    }

    /**
     * 开始倒计时
     * @param seconds 倒计时的秒，如果是1分钟，传入60即可
     */
    public void start(int seconds) {
        schedule(seconds, 0, 1000);
    }
}
