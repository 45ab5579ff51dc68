/*
 * Gives fragments a layout inflater that applies font attributes from XML to every view it
 * creates. onGetLayoutInflater returns a ContextCloningInflater whose factory first asks the
 * default inflater's factory, then creates the view by class name, and finally hands the view and
 * its attributes to FontUtils. BaseFragment inflates the binding through getLayoutInflater, so
 * binding layouts pass through this factory.
 */
package com.normebex.baselib.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normebex.baselib.ContextCloningInflater;
import com.normebex.baselib.util.FontUtils;
import com.normebex.baselib.vm.BaseViewModel;

public abstract class FontStyleFragment<VM extends BaseViewModel<?>, VB extends ViewBinding> extends BaseFragment<VM, VB> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater cloningInflater;
        // The default factory is kept so its view substitutions still happen before the fallback.
        LayoutInflater.Factory2 factory2 = super.onGetLayoutInflater(savedInstanceState).getFactory2();
        cloningInflater = new ContextCloningInflater(requireContext());
        cloningInflater.setFactory2(new LayoutInflater.Factory2() {
            @Nullable
            @Override
            public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                View view = factory2.onCreateView(parent, name, context, attrs);
                if (view == null) {
                    try {
                        // A bare tag such as TextView gets the android.widget. prefix, while a
                        // dotted name like androidx.recyclerview.widget.RecyclerView is used as
                        // written.
                        view = cloningInflater.createView(name, name.indexOf('.') == -1 ? "android.widget." : null, attrs);
                    } catch (ClassNotFoundException e) {
                        // Returning null lets the inflater fall back to its own creation path.
                        return null;
                    }
                }
                FontUtils.applyFontAttributes(view, attrs);
                return view;
            }

            @Nullable
            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                // The variant without a parent creates nothing here, so the inflater handles those
                // tags itself.
                return null;
            }
        });
        return cloningInflater;
    }
}
