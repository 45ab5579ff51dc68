/*
 * Declares how to run a tagged task with either a result callback or a fallback; every argument
 * may be null.
 */
package com.dravonor.common.task;

import androidx.annotation.Nullable;

public interface TaskRunner {

    void runTask(@Nullable Object runningTag, @Nullable Runnable task, @Nullable Runnable taskResult);

    void runTaskWithFallback(@Nullable Object runningTag, @Nullable Runnable task, @Nullable Runnable fallback);
}
