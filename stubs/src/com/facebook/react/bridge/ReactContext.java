// Stand-in for React Native's ReactContext (the engine's runtime is native and doesn't load on the JVM): in place of the JS side it keeps an in-memory log of the events emitted to JS and tells EventListeners.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {

    /** Stand-in hook: hears each event emitted through RCTDeviceEventEmitter.emit, on the emitting thread. */
    public interface EventListener {
        void onEvent(String eventName, @Nullable Object data);
    }

    private final List<Pair<String, Object>> mEmittedEvents = new CopyOnWriteArrayList<>();
    private final List<EventListener> mEventListeners = new CopyOnWriteArrayList<>();
    private @Nullable CatalystInstanceImpl mCatalystInstance;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithInstance(CatalystInstanceImpl catalystInstance) {
        mCatalystInstance = catalystInstance;
    }

    public boolean hasCatalystInstance() {
        return mCatalystInstance != null;
    }

    public CatalystInstanceImpl getCatalystInstance() {
        if (mCatalystInstance == null) {
            throw new IllegalStateException("Catalyst instance has not been set up");
        }
        return mCatalystInstance;
    }

    /** The only JS module here is RCTDeviceEventEmitter: emit(name, data) is logged and told to the listeners. */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        if (mCatalystInstance == null) {
            throw new IllegalStateException("Tried to access a JS module before the React instance was fully set up.");
        }
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    String eventName = (String) args[0];
                    mEmittedEvents.add(Pair.create(eventName, args[1]));
                    for (EventListener listener : mEventListeners) {
                        listener.onEvent(eventName, args[1]);
                    }
                    return null;
                }));
    }

    /** Stand-in hook: the events emitted so far, oldest first, as (name, data). */
    public List<Pair<String, Object>> getEmittedEvents() {
        return new ArrayList<>(mEmittedEvents);
    }

    public void addEventListener(EventListener listener) {
        mEventListeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        mEventListeners.remove(listener);
    }
}
