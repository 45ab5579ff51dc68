/*
 * ViewModelProvider factory that builds any ViewModel by reflection through its no-argument
 * constructor, turning access or instantiation failures into a RuntimeException naming the class.
 */
package com.normebex.baselib;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 默认实例工厂
 */
public class InstanceFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
