package com.normebex.baselib.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.Resettable;
import com.normebex.baselib.TouchInterceptor;
import com.normebex.baselib.TouchListenerRegistry;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.util.ActivityStack;
import com.normebex.baselib.vm.BaseViewModel;
import com.normebex.baselib.vm.PlaceholderViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base for activities whose view model and binding come from the subclass's generic arguments,
 * as in BaseFragment. Keeps itself in ActivityStack from onCreate to onDestroy and offers each
 * touch to the registered TouchInterceptors first.
 */
public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    public final String tag = getClass().getSimpleName();
    protected VM viewModel;
    public VB viewBinding;

    /**
     * Reads the direct superclass's type arguments; a PlaceholderViewModel/PlaceholderViewBinding
     * argument leaves the field null. Failures are logged.
     */
    private void initGenericTypes() {
        try {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                Class vmClass = (Class<VM>) types[0];
                Class vbClass = (Class<VB>) types[1];
                if (!vmClass.isAssignableFrom(PlaceholderViewModel.class)) {
                    viewModel = (VM) new ViewModelProvider(this, new InstanceFactory()).get(vmClass);
                }
                if (!PlaceholderViewBinding.class.isAssignableFrom(vbClass)) {
                    viewBinding = (VB) vbClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tag, "----------------------初始化泛型参数失败!----------------------");
        }
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Makes the status bar transparent over the content; each BaseFragment pads its own title.
     */
    protected void initImmersionBar() {
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).init();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        initGenericTypes();
        if (viewBinding != null) {
            setContentView(viewBinding.getRoot());
        }
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A listener consumes the event only when it both intercepts and handles it.
        for (TouchInterceptor listener : TouchListenerRegistry.getInstance().getListeners()) {
            if (listener.onInterceptTouch(ev) && listener.onTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Back goes to the page shown by the activity's navigation host, which handles it as a Resettable. */
    @Override
    public void onBackPressed() {
        Fragment host = getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment page = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (page instanceof Resettable) {
            ((Resettable) page).reset();
        } else {
            super.onBackPressed();
        }
    }
}
