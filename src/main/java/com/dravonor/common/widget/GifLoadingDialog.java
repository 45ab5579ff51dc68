/*
 * Centered loading popup that plays an animated GIF drawable in a 100dp square. The constructor
 * gives the popup its own PopupInfo marked destroy-on-dismiss. addInnerContent builds the image
 * container in code, and onCreate then has Glide load the GIF into that image view. onShow clears
 * firstShow, which controls whether the posted fade and bounds transition is applied.
 */
package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.util.XPopupUtils;

@SuppressLint("ViewConstructor")
public class GifLoadingDialog extends CenterPopupView {
    private @DrawableRes
    final int drawableResId;
    private ImageView imageView;
    private boolean firstShow = true;

    public GifLoadingDialog(@NonNull Context context, @DrawableRes int drawableResId) {
        super(context);
        this.drawableResId = drawableResId;
        // A PopupInfo is created here, so the dialog has one without outside configuration.
        // isDestroyOnDismiss is set so that dismissing the popup also destroys it.
        this.popupInfo = new PopupInfo();
        this.popupInfo.isDestroyOnDismiss = true;
    }

    private View createContentView() {
        FrameLayout container = new FrameLayout(getContext());
        // The imageView field is assigned inside this call, so onCreate's Glide load depends on
        // addInnerContent having run first. Example: at a density of 2.0 the square is 200x200 px.
        container.addView(imageView = new ImageView(getContext()), new FrameLayout.LayoutParams(XPopupUtils.dp2px(getContext(), 100f), XPopupUtils.dp2px(getContext(), 100f)));
        return container;
    }

    private void applyTransition() {
        // Skipped until onShow has run once. After that, fades and bounds changes inside
        // centerPopupContainer animate over the popup's animation duration.
        if (!firstShow) {
            TransitionSet transition = new TransitionSet()
                .setDuration(getAnimationDuration())
                .addTransition(new Fade())
                .addTransition(new ChangeBounds());
            TransitionManager.beginDelayedTransition(centerPopupContainer, transition);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Posted so the transition is set up after the current pass. On the first creation
        // firstShow is still true, so the transition does nothing.
        post(() -> applyTransition());
        Glide.with(getContext())
                .asGif()
                .load(drawableResId)
                .into(imageView);
    }

    @Override
    protected void onShow() {
        super.onShow();
        firstShow = false;
    }

    @Override
    protected void addInnerContent() {
        contentView = createContentView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The container fills the popup, and the GIF's wrap-content frame is centered inside it by
        // gravity.
        centerPopupContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centerPopupContainer.addView(contentView, layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        // Returns the configured maxWidth, or 0 when popupInfo is not set.
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    @Override
    public GifLoadingDialog show() {
        super.show();
        return this;
    }
}
