/*
 * Keeps one process-wide list of StateListener objects. Callers add and remove listeners, then
 * broadcast an enabled flag or a text message to every non-null listener registered at that
 * moment.
 */
package com.dravonor.crop;

import java.util.ArrayList;
import java.util.List;

public class CallbackManager {

    private final List<StateListener> listeners = new ArrayList<>();

    private CallbackManager() {

    }

    /**
     * The holder class is initialised only on the first getInstance call, and the JVM runs class
     * initialisation once.
     */
    private static final class InstanceHolder {
        static final CallbackManager instance = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return InstanceHolder.instance;
    }

    public void addListener(StateListener fragment) {
        // Duplicates are kept, so a listener added twice is notified twice, and removeListener
        // drops one entry.
        listeners.add(fragment);
    }

    public void notifyEnabled() {
        try {
            // Iterating a copy lets a callback add or remove listeners without a
            // ConcurrentModificationException. One exception ends the loop, so later listeners
            // miss that call.
            for (StateListener fragment : new ArrayList<>(listeners)) {
                if (fragment != null) fragment.onStateChanged(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearListeners() {
        listeners.clear();
    }

    public void removeListener(StateListener fragment) {
        listeners.remove(fragment);
    }

    public void notifyMessage(String message) {
        // There is no catch here, so an exception from a listener reaches the caller.
        for (StateListener fragment : new ArrayList<>(listeners)) {
            if (fragment != null)
                fragment.onMessage(message);
        }
    }
}
