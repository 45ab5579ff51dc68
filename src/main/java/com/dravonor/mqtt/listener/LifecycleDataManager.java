/*
 * Defers per-key message handling until a lifecycle owner is resumed. untilRunnable runs the
 * callback at once when the owner is RESUMED. Otherwise it appends the message to a list under its
 * key, marks the key pending and keeps the latest callback for that key. On ON_RESUME,
 * onStateChanged replays each pending key's callback with all of that key's buffered messages,
 * then empties the maps. Once the owner reaches DESTROYED, the observer detaches itself and drops
 * its reference to the owner.
 */
package com.dravonor.mqtt.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravonor.mqtt.message.MqttMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class LifecycleDataManager implements LifecycleEventObserver {
    private LifecycleOwner owner;
    /**
     * Pending flag per key: set true when a message is buffered, and set false when a message for
     * that key is handled at once.
     */
    private final Map<String, AtomicBoolean> mNewestVersionMap = new HashMap<>();
    private final Map<String, List<MqttMessage>> mNewestDataTemp = new HashMap<>();
    /**
     * Holds the latest callback per key. LinkedHashMap keeps first-insertion order, so replay on
     * resume follows the order in which keys first became pending.
     */
    private final Map<String, TaskCallback> tasks = new LinkedHashMap<>();

    public LifecycleDataManager(@NonNull LifecycleOwner owner) {
        this.owner = owner;
        // Registering here is what makes onStateChanged fire; the owner stays referenced until it
        // reaches DESTROYED.
        owner.getLifecycle().addObserver(this);
    }

    private void changeVersionValue(String method, boolean newValue) {
        AtomicBoolean value = mNewestVersionMap.get(method);
        if (value == null) {
            value = new AtomicBoolean();
        }
        value.set(newValue);
        mNewestVersionMap.put(method, value);
    }

    private boolean pageVisibility() {
        Lifecycle.State currentState = owner.getLifecycle().getCurrentState();
        // Only RESUMED counts as visible, so a STARTED but paused owner still buffers messages.
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (currentState == Lifecycle.State.RESUMED) {
                return true;
            }
        }
        return false;
    }

    /**
     * clear data
     */
    public final void clear() {
        mNewestVersionMap.clear();
        mNewestDataTemp.clear();
        tasks.clear();
    }

    /**
     * 当 MQTT 消息到达时调用，用于动态更新页面数据。
     * 如果页面处于可见状态，立即执行任务；如果页面不可见，将消息和任务暂存，等待页面可见时执行。
     *
     * @param method   消息方法名称。
     * @param value    要更新的 MQTT 消息对象。
     * @param runnable 需要在页面可见时执行的任务回调。
     */
    protected final void untilRunnable(String method, MqttMessage value, TaskCallback runnable) {
        if (!pageVisibility()) {
            // 页面不可见时，将消息和回调任务暂存，等待页面可见时再执行
            changeVersionValue(method, true);  // 标记有待处理的新数据
            List<MqttMessage> temp = mNewestDataTemp.get(method);  // 获取当前方法的消息列表
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(value);  // 将消息添加到列表中
            // 保存消息和回调任务
            mNewestDataTemp.put(method, temp);
            // A second callback for the same key replaces the first, so only the last one runs on
            // resume, but it runs with every buffered message, e.g. [m1, m2].
            tasks.put(method, runnable);  // 保存任务
        } else {
            // 页面可见时，立即执行任务
            changeVersionValue(method, false);  // 清除待处理标记
            runnable.run(Collections.singletonList(value));  // 执行回调任务，传递当前消息
            tasks.remove(method);  // 执行完成后移除任务
            // clear() empties every map, so messages and callbacks buffered under other keys are
            // dropped as well, not only this key's.
            clear();  // 清理暂存数据
        }
    }

    /**
     * 生命周期监听：页面恢复时执行暂存的任务，销毁时注销监听
     */
    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        try {
            if (event == Lifecycle.Event.ON_RESUME) {
                for (String method : tasks.keySet()) {
                    AtomicBoolean value = mNewestVersionMap.get(method);
                    if (value == null) {
                        // Keys that have a callback but no flag are skipped.
                        continue;
                    }
                    if (value.get()) {
                        List<MqttMessage> temp = mNewestDataTemp.get(method);
                        Objects.requireNonNull(tasks.get(method)).run(temp);
                    }
                }
                // Emptying the buffers after replay means each buffered message is delivered at
                // most once.
                clear();
            }
        } finally {
            // The finally block runs for every event, even when a callback throws, so the observer
            // still detaches at DESTROYED.
            if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                this.owner.getLifecycle().removeObserver(this);
                this.owner = null;
            }
        }
    }

}
