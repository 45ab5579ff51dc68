// Stand-in for the XPopup library (not served): a popup shown as an overlay in the activity's content frame.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * Shows a popup by adding itself, at full size, to the activity's android.R.id.content frame. A
 * show or dismiss call made off the main thread is posted to the main thread and handled there.
 * Each show and dismiss moves a LifecycleRegistry through create, resume, stop and destroy, and
 * calls the popupInfo callbacks around each step. A back press reaches onBackKey through the
 * activity's OnBackPressedDispatcher or through a key listener on the focused popup. A touch
 * outside the content view dismisses the popup when popupInfo allows it.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public PopupInfo popupInfo;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;
    private boolean shown;
    private Runnable dismissWithRunnable;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackKey();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Builds the container content; runs on every show before the popup is attached. */
    protected void initPopupContent() {
    }

    /** Runs once, after initPopupContent of the first show. */
    protected void onCreate() {
    }

    void afterCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void applyLightTheme() {
    }

    protected void applyDarkTheme() {
    }

    /** No animations here: showing and dismissing take effect at once. */
    public int getAnimationDuration() {
        return 0;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    public boolean isShow() {
        return shown;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::show);
            return this;
        }
        if (shown) return this;
        if (popupInfo == null) {
            throw new IllegalArgumentException("popupInfo is null: show a custom popup through new XPopup.Builder(context).asCustom(popup)");
        }
        Activity activity = getActivity();
        if (activity == null) throw new IllegalArgumentException("a popup needs an Activity context");
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        initPopupContent();
        if (!created) {
            created = true;
            onCreate();
            afterCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shown = true;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        focusAndProcessBackPress();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::dismiss);
            return;
        }
        if (!shown) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        XPopupUtils.hideSoftInput(this);
        shown = false;
        backCallback.remove();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Dismisses, then runs the given action; a popup that is not showing runs it at once. */
    public void dismissWith(Runnable runnable) {
        if (!shown) {
            if (runnable != null) runnable.run();
            return;
        }
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        MAIN.postDelayed(() -> dismissWith(runnable), delay);
    }

    /** The soft keyboard is hidden by dismiss itself. */
    public void smartDismiss() {
        dismiss();
    }

    public void toggle() {
        if (shown) dismiss();
        else show();
    }

    public void destroy() {
        shown = false;
        backCallback.remove();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    /** Takes focus so the back key reaches processKeyEvent. */
    public void focusAndProcessBackPress() {
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> processKeyEvent(keyCode, event));
    }

    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || popupInfo == null) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
        return true;
    }

    private void onBackKey() {
        if (popupInfo.isDismissOnBackPressed
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            smartDismiss();
        }
    }

    boolean dismissesOnTouchOutside() {
        return popupInfo.isDismissOnTouchOutside;
    }

    /** Sets the container's size from popupWidth/popupHeight when given. */
    void applySize(View container) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (popupInfo.popupWidth > 0) lp.width = popupInfo.popupWidth;
        if (popupInfo.popupHeight > 0) lp.height = popupInfo.popupHeight;
        container.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo == null) return false;
        View content = getPopupContentView();
        Rect rect = new Rect();
        if (content != null) content.getHitRect(rect);
        if (event.getAction() == MotionEvent.ACTION_DOWN && !rect.contains((int) event.getX(), (int) event.getY())
                && dismissesOnTouchOutside()) {
            dismiss();
        }
        return !popupInfo.isClickThrough;
    }
}
