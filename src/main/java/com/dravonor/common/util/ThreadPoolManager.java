/*
 * Keeps one process-wide, fixed-size thread pool behind a lazily created singleton and runs
 * submitted Runnables on it. shutdown stops the pool and clears the singleton. After that, execute
 * on the old instance drops tasks, and the next getInstance builds a fresh pool.
 */
package com.dravonor.common.util;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private final String TAG = ThreadPoolManager.class.getSimpleName();

    private final int corePoolSize;// 线程池维护线程的最少数量
    private final int maxPoolSize;// 线程池维护线程的最大数量
    private final long keepAliveTime = 1;// 线程池维护线程所允许的空闲时间

    //单例模式
    private static volatile ThreadPoolManager instance = null;
    private ThreadPoolExecutor threadPool; // 线程池执行器

    private boolean running = false;

    private ThreadPoolManager() {
        // 获取处理器数量
        int cpuNums = Runtime.getRuntime().availableProcessors();
        // 根据cpu数量,计算出合理的线程并发数
        corePoolSize = cpuNums * 2 + 1;
        maxPoolSize = corePoolSize;
        // Core and max are both cpuNums*2+1 (9 on a 4-core device), so the pool never grows past
        // its core size. The unbounded queue holds every extra task, and the one-hour keep-alive
        // has no threads beyond core to act on. AbortPolicy throws RejectedExecutionException,
        // which execute catches.
        this.threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                1L, TimeUnit.HOURS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory(Thread.NORM_PRIORITY, "thread-pool-"),
                new ThreadPoolExecutor.AbortPolicy());
        running = true;
    }

    //static factory method
    public static ThreadPoolManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 执行任务
     */
    public void execute(Runnable task) {
        // Null tasks and calls made after shutdown are dropped without any log.
        if (threadPool != null && task != null && running) {
            try {
                this.threadPool.execute(task);
            } catch (RejectedExecutionException rejected) {
                rejected.printStackTrace();
                Log.e(TAG, "任务被拒绝，原因可能是1、任务过多线程池已满；2、线程池已关闭；3、核心线程数，队列已满");
            }
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        this.running = false;
        // Clearing instance means later getInstance calls get a new pool, while callers holding
        // this object keep a stopped one; tasks already queued still run, because shutdown does
        // not interrupt them.
        instance = null;
        // 关闭线程池
        this.threadPool.shutdown();
    }

    //因为Java给自定义的线程设置了默认的名字，看起来非常的不清晰，因此这里用这个类来定制线程名
    private static class NamedThreadFactory implements ThreadFactory {
        /**
         * Static, so each new factory takes the next pool number, giving names such as
         * thread-pool-1-thread-1 and thread-pool-1-thread-2.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final int priority;
        private final String namePrefix;

        NamedThreadFactory(int priority, String namePrefix) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            this.namePrefix = namePrefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // A stack size of 0 leaves the size to the VM; each thread is forced non-daemon and
            // given the factory's priority.
            Thread thread = new Thread(group, runnable, namePrefix + threadNumber
                    .getAndIncrement(), 0);
            // 判断是否是 Daemon 线程
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            // 设置线程的优先级
            thread.setPriority(priority);
            return thread;
        }
    }
}
