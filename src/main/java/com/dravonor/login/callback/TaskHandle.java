package com.dravonor.login.callback;

/**
 * Lifecycle of a task: start it, check whether it is still active, close it.
 */
public interface TaskHandle {

    boolean  isActive();

    void close();

    void start();
}
