package com.normebex.baselib.vm;

import androidx.lifecycle.ViewModel;

import com.normebex.baselib.marker.Marker;

/**
 * View model holding the data source that the subclass creates.
 */
public abstract class BaseViewModel<R extends Marker> extends ViewModel {
    protected R repository;

    public BaseViewModel() {
        repository = createRepository();
    }

    protected abstract R createRepository();
}
