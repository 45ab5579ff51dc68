// Stand-in for React Native's ViewManager (the engine's runtime is native and doesn't load on the JVM; there are no shadow nodes, so C is unbounded).
package com.facebook.react.uimanager;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ViewManager<T extends View, C> {
    @NonNull
    public abstract String getName();

    @NonNull
    protected abstract T createViewInstance(@NonNull ThemedReactContext reactContext);
}
