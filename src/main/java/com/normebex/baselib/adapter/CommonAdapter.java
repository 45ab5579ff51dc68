/*
 * Adapter whose row bindings are inflated by reflection. The constructor finds the binding class
 * from type arguments, and createBinding calls that class's static inflate(LayoutInflater,
 * ViewGroup, boolean). Subclasses must return an ItemViewHolder, and bindData passes each item to
 * its bind. The parent gets a null list, so getItemCount is 0 unless a subclass overrides it.
 */
package com.normebex.baselib.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

/**
 * RecyclerView 通用适配器
 * 只能单类型
 */
public abstract class CommonAdapter<DATA, VB extends ViewBinding> extends BasicAdapter<DATA, VB> {
    private Class<VB> bindingClass;

    protected CommonAdapter() {
        super(null);
        Class<?> c = getClass();
        // For class A extends CommonAdapter<String, RowBinding>, the loop stops at A and reads
        // RowBinding; A must give concrete type arguments.
        while (c.getSuperclass() != CommonAdapter.class) {
            c = c.getSuperclass();
        }
        bindingClass = (Class<VB>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[1];
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<VB> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected abstract ItemViewHolder<VB, DATA> createViewHolder(VB binding);

    @Override
    protected VB createBinding(LayoutInflater inflater, ViewGroup parent) {
        VB binding = null;
        try {
            binding = (VB) bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // On failure the binding stays null, so onCreateViewHolder throws.
            e.printStackTrace();
        }
        return binding;
    }

    @Override
    protected void bindData(DATA dataBean, ViewHolder<VB> holder) {
        ItemViewHolder<VB, DATA> viewHolder = (ItemViewHolder<VB, DATA>) holder;
        viewHolder.bind(dataBean);
    }
}
