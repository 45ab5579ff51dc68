/*
 * Reflectively builds a view model and a view binding from the subclass's two generic arguments,
 * then runs the subclass's initView either at once or after the enter animation ends. onCreate
 * resolves the generics, onCreateView returns the binding root and records whether the container
 * was attached, and onViewCreated sets up the immersion bar and either initializes or arms a
 * listener that onCreateAnimation later attaches. Tasks given to runWhenReady wait in a list until
 * initialization and run directly afterwards. Reset and back handling go to the innermost
 * resettable navigation child, otherwise this fragment's nav stack is popped.
 */
package com.normebex.baselib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.R;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.Resettable;
import com.normebex.baselib.TouchInterceptor;
import com.normebex.baselib.TouchListenerRegistry;
import com.normebex.baselib.util.StatusBarUtils;
import com.normebex.baselib.vm.BaseViewModel;
import com.normebex.baselib.vm.PlaceholderViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment implements Resettable, TouchInterceptor {

    /**
     * Simple class name, so each subclass logs under its own name.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Name of the static factory method looked up on the binding class, called with a single
     * LayoutInflater argument.
     */
    public final String inflateMethodName = "inflate";
    protected VM viewModel;
    public VB viewBinding;
    public NavOptions navOptions = null;
    /**
     * Set true after the first onViewCreated; it then blocks generic setup in onCreate and the
     * immersion bar and initialization steps when the view is created again on the same instance.
     */
    protected boolean viewInitialized = false;
    /**
     * Latest event seen by the observer added in onViewCreated; read by onInterceptTouch.
     */
    private Lifecycle.Event lifecycleEvent;
    /**
     * Non-null only when dispatchViewReady deferred initialization; onCreateAnimation consumes it
     * and onDestroy drops it.
     */
    private Animation.AnimationListener animationListener;
    private boolean attachedToWindow = false;
    /**
     * Ensures the listener is handed to at most one entering animation.
     */
    private boolean animationStarted = false;
    /**
     * Becomes null once runPendingTasks has run, and runWhenReady treats null as meaning
     * initialization is finished.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();

    private void initGenericTypes() {
        try {
            // Only a directly parameterized superclass is read: for Home extends
            // BaseFragment<HomeVm, HomeBinding> the arguments are [HomeVm, HomeBinding], while a
            // subclass of Home sees a plain class and gets neither object.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                Class vmClass = (Class<VM>) types[0];
                Class vbClass = (Class<VB>) types[1];
                // True when the argument is the placeholder or a supertype of it, so placeholder
                // arguments leave the field null.
                if (!vmClass.isAssignableFrom(PlaceholderViewModel.class)) {
                    // Scoped to this fragment, so the model lives in this fragment's
                    // ViewModelStore rather than the activity's.
                    viewModel = (VM) new ViewModelProvider(this, new InstanceFactory()).get(vmClass);
                }
                if (!vbClass.isAssignableFrom(PlaceholderViewBinding.class)) {
                    Method method = vbClass.getDeclaredMethod(inflateMethodName, LayoutInflater.class);
                    // Null receiver because inflate is static; getLayoutInflater goes through
                    // onGetLayoutInflater, which subclasses may replace, and no parent container
                    // is passed.
                    viewBinding = (VB) method.invoke(null, getLayoutInflater());
                }
            }
        } catch (Exception e) {
            // Failures are only logged; any field not yet set stays null, and with no binding
            // onCreateView returns no view.
            e.printStackTrace();
            Log.e(tag, "----------------------初始化泛型参数失败!----------------------");
        } finally {
            if (viewModel != null && viewBinding != null) {
                Log.i(tag, "-----------------------------Fragment泛型参数类名----------------------------=" +
                        "\nmViewModel ==> " + viewModel.getClass().getName() + "\nmViewBinding ==> " + viewBinding.getClass().getName());
            } else {
                if (viewModel == null) {
                    Log.i(tag, "-----------------------------Fragment泛型参数类名----------------------------=" +
                            "\nmViewModel ==> " + PlaceholderViewModel.class.getName());
                }
                if (viewBinding == null) {
                    Log.i(tag, "-----------------------------Fragment泛型参数类名----------------------------=" +
                            "\nmViewBinding ==> " + PlaceholderViewBinding.class.getName());
                }
            }
        }
    }

    private void dispatchViewReady(final View view, final Bundle savedInstanceState) {
        // Compares this fragment's tag with a marker string resource to detect a fragment declared
        // in XML.
        boolean isXmlPage = TextUtils.equals(getString(R.string.fragment_xml_embedded_mask), getTag());
        Fragment parentFragment = getParentFragment();

        // True when this fragment sits directly inside a NavHostFragment.
        boolean isDynamicModule = parentFragment instanceof NavHostFragment;

        // Initializes now when the container was not attached at view creation, when declared in
        // XML, or when hosted by a NavHostFragment; otherwise initialization waits for the enter
        // animation.
        if (!attachedToWindow || isXmlPage || isDynamicModule) {
            // 直接执行初始化流程
            initView(view, savedInstanceState);
            runPendingTasks();
        } else {
            // 等待进入动画结束后再初始化
            animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // 动画开始回调
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束回调
                    BaseFragment.this.initView(view, savedInstanceState);
                    runPendingTasks();
                    // 安全清理
                    if (animation != null) {
                        animation.setAnimationListener(null);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
        }
    }

    private void runPendingTasks() {
        // A second call does nothing because the list is dropped after the first.
        if (pendingTasks != null) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
            // With the list null, runWhenReady runs later tasks immediately.
            pendingTasks = null;
        }
    }


    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        // Returns true only while the latest lifecycle event is ON_RESUME; ON_PAUSE or later makes
        // it false.
        return lifecycleEvent == Lifecycle.Event.ON_RESUME;
    }

    @Override
    public void reset() {
        // Delegating to back dispatch lets nested fragments pass a reset down to their innermost
        // child.
        dispatchBackPressed();
    }

    protected void clearViewModel(BaseViewModel<?> viewModel) {
        if (viewModel == null) return;
        try {
            // 1. 调用 onCleared() 释放资源
            Method clearMethod = ViewModel.class.getDeclaredMethod("clear");
            clearMethod.setAccessible(true);
            clearMethod.invoke(viewModel);

            // 2. 反射获取 ViewModelStore 的内部 map
            ViewModelStore store = requireActivity().getViewModelStore();
            // Relies on the private field name mMap; if lookup fails the exception is printed and
            // the model stays cleared but still stored.
            Field mapField = ViewModelStore.class.getDeclaredField("mMap");
            mapField.setAccessible(true);
            HashMap<String, BaseViewModel<?>> map = (HashMap<String, BaseViewModel<?>>) mapField.get(store);
            if (map == null) return;
            // 3. 生成 key 并移除
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + viewModel.getClass().getCanonicalName();
            map.remove(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    /**
     * Opposite order to clearViewModel: removes the entry from the activity store first and clears
     * the model only if an entry was present.
     */
    protected <V extends BaseViewModel<?>> void removeViewModel(Class<V> clazz) {
        try {
            ViewModelStore store = requireActivity().getViewModelStore();
            Field mapField = ViewModelStore.class.getDeclaredField("mMap");
            mapField.setAccessible(true);
            HashMap<String, V> map = (HashMap<String, V>) mapField.get(store);
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + clazz.getCanonicalName();
            if (map == null || !map.containsKey(key)) {
                return;
            }
            ViewModel viewModel = map.remove(key);
            if (viewModel == null) {
                return;
            }
            // 调用 onCleared() 释放资源
            Method clearMethod = ViewModel.class.getDeclaredMethod("clear");
            clearMethod.setAccessible(true);
            clearMethod.invoke(viewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分发返回按钮事件
     */
    protected void dispatchBackPressed() {
        try {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Fragment currentFragment = childFragmentManager.getPrimaryNavigationFragment();
            // Walks through nested NavHostFragments to reach the innermost primary navigation
            // fragment.
            while (currentFragment instanceof NavHostFragment) {
                currentFragment = currentFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            }
            // With no such fragment, or one that cannot reset, this fragment's own nav controller
            // pops.
            if (currentFragment == null || !(currentFragment instanceof Resettable)) {
                popBack();
            } else {
                ((Resettable) currentFragment).reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown from a child's reset, falls back to popping.
            popBack();
        }
    }

    /**
     * Activity scope, so fragments of the same activity share one instance; this is the store
     * clearViewModel and removeViewModel edit.
     */
    protected <V extends BaseViewModel> V getViewModel(Class<V> tClass) {
        FragmentActivity fragmentActivity = requireActivity();
        return new ViewModelProvider(fragmentActivity, new InstanceFactory()).get(tClass);
    }

    /**
     * Subclasses return false to skip immersion bar setup.
     */
    protected boolean isImmersionEnabled() {
        return true;
    }

    abstract protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState);

    protected void popBack() {
        getNavController().popBackStack();
    }

    public void initImmersionBar() {
        if (!isImmersionEnabled() || viewBinding == null) {
            return;
        }
        View root = viewBinding.getRoot();
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            // The first child of the root is padded as the title bar; a root with no children is
            // used itself.
            if (viewGroup.getChildCount() > 0) {
                root = viewGroup.getChildAt(0);
            }
        }
        ImmersionBar
                .with(this)
                .titleBar(root)
                .fitsSystemWindows(isFitsSystemWindows())
                .init();
    }

    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped once the view has been initialized, keeping the existing model and binding.
        if (!viewInitialized) {
            initGenericTypes();
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Acts only on the first entering transition and only when dispatchViewReady deferred
        // initialization.
        if (enter && animationListener != null && !animationStarted) {
            animationStarted = true;
            // 加载并设置动画
            if (nextAnim > 0) {
                Animation anim = AnimationUtils.loadAnimation(requireActivity(), nextAnim);
                anim.setAnimationListener(animationListener);
                return anim;
            }
            // 无进入动画时直接执行初始化流程
            animationListener.onAnimationEnd(null);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (container != null) {
            // Stays false when there is no container, which makes dispatchViewReady initialize at
            // once.
            attachedToWindow = ViewCompat.isAttachedToWindow(container);
        }
        // The binding is built once in onCreate, so its root is returned on every view creation.
        return viewBinding == null ? null : viewBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy: ");
        // Dropping the listener prevents a later enter transition from running initView on a
        // destroyed fragment.
        this.animationListener = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered for touch interception only between onStart and onStop.
        TouchListenerRegistry.getInstance().register(this);
        Log.d(tag, "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        TouchListenerRegistry.getInstance().unregister(this);
        Log.d(tag, "onStop: ");
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observes the fragment's own lifecycle, not the view lifecycle, and is added on each view
        // creation.
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                BaseFragment.this.lifecycleEvent = event;
            }
        });
        if (!viewInitialized) {
            initImmersionBar();
            dispatchViewReady(view, savedInstanceState);
        }
        viewInitialized = true;
        // Default slide animations apply only if navOptions was not set before the view was
        // created.
        if (navOptions == null) {
            navOptions = new NavOptions.Builder()
                    .setExitAnim(R.anim.slide_out_anim)
                    .setEnterAnim(R.anim.slide_enter_anim)
                    .setPopExitAnim(R.anim.pop_out_anim)
                    .setPopEnterAnim(R.anim.pop_enter_anim)
                    .build();
        }
        Log.d(tag, "onViewCreated: ");
    }

    protected void navigateTo(@IdRes int destId) {
        // Uses the navOptions field, so the default slides apply unless it was replaced.
        navigateWithOptions(destId, null, navOptions);
    }

    protected void navigateWithOptions(@IdRes int destId, @Nullable Bundle args, @Nullable NavOptions navOptions) {
        getNavController().navigate(destId, args, navOptions);
    }

    /**
     * 添加一个任务来执行初始化方法{@link BaseFragment#initView(View, Bundle)}之后或初始化方法{@link BaseFragment#initView(View, Bundle)}执行完成后立即执行
     *
     * @param task 初始化后的任务
     */
    protected void runWhenReady(Runnable task) {
        // Before initialization tasks queue in call order; afterwards each runs at once on the
        // calling thread.
        if (pendingTasks != null) {
            pendingTasks.add(task);
        } else {
            task.run();
        }
    }

    /**
     * 设置状态栏字体
     */
    protected void setLightStatusBar(boolean isLight) {
        StatusBarUtils.setStatusBarDarkMode(requireActivity(), isLight);
    }
}
