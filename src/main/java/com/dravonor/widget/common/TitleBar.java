/*
 * A title bar with a left button, a title and subtitle, a cancel label, a complete text area and
 * an optional right icon. It is built from XML attributes and adjusted afterwards through setters.
 * The constructor inflates the binding, reads attributes, then installs the default left action,
 * which calls onBackPressed on the topmost activity in ActivityStack. Icon sizes, area widths and
 * margins are fixed in dp at construction, while texts, colours, font weights and click handlers
 * can be replaced later.
 */
package com.dravonor.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.ActivityStack;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.FontUtils;
import com.dravonor.widget.R;
import com.dravonor.widget.databinding.CommonTitlebarBinding;

public class TitleBar extends RelativeLayout {

    /**
     * Assigned once in the constructor before anything else reads it.
     */
    private final CommonTitlebarBinding binding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = CommonTitlebarBinding.inflate(LayoutInflater.from(context), this);
        readAttributes(context, attrs);

        bindLeftClick();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // The left icon always falls back to the return drawable. The right icon's -1 default
        // means no image is set unless the attribute is given.
        int leftIconResId = a.getResourceId(R.styleable.TitleBar_leftIcon, R.drawable.ic_return);
        int rightIconResId = a.getResourceId(R.styleable.TitleBar_rightIcon, -1);

        String title = a.getString(R.styleable.TitleBar_title);
        String subTitle = a.getString(R.styleable.TitleBar_subtitle);
        String complete = a.getString(R.styleable.TitleBar_complete);

        boolean completeVisible = a.getBoolean(R.styleable.TitleBar_completeVisible, false);
        boolean rightIconVisible = a.getBoolean(R.styleable.TitleBar_rightIconVisible, false);

        if (leftIconResId != -1) {
            binding.ivLeft.setImageResource(leftIconResId);
        }

        if (rightIconResId != -1) {
            binding.ivRight.setImageResource(rightIconResId);
        }

        // A null from getString becomes "". The title size is fixed at 18sp with no attribute to
        // change it.
        binding.tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        binding.tvSubTitle.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
        // INVISIBLE rather than GONE, so hidden areas still take their space in the layout.
        binding.flComplete.setVisibility(completeVisible ? View.VISIBLE : View.INVISIBLE);
        binding.flRight.setVisibility(rightIconVisible ? View.VISIBLE : View.INVISIBLE);

        // The left and right tap areas are fixed at 60dp wide.
        binding.flLeft.getLayoutParams().width = DensityUtils.dp2px(context, 60f);
        binding.flRight.getLayoutParams().width = DensityUtils.dp2px(context, 60f);

        // These 32dp sizes are applied again by setLeftIconSize and setRightIconSize below, which
        // also add 15dp side margins.
        ViewGroup.LayoutParams lp = binding.ivLeft.getLayoutParams();
        lp.width = DensityUtils.dp2px(context, 32f);
        lp.height = DensityUtils.dp2px(context, 32f);
        ViewGroup.LayoutParams rp = binding.ivRight.getLayoutParams();
        rp.width = DensityUtils.dp2px(context, 32f);
        rp.height = DensityUtils.dp2px(context, 32f);
        a.recycle();

        // Both setters cast to FrameLayout.LayoutParams, so the icons must sit inside FrameLayout
        // parents in the inflated layout.
        setLeftIconSize(DensityUtils.dp2px(getContext(), 32f), DensityUtils.dp2px(getContext(), 32f));
        setRightIconSize(DensityUtils.dp2px(getContext(), 32f), DensityUtils.dp2px(getContext(), 32f));

        // The cancel label is a fixed grey default text. The complete label uses the XML text when
        // given, otherwise a default, in black.
        setCancelText("取消", Color.parseColor("#999999"), 16f);
        setCompleteText(
                TextUtils.isEmpty(complete) ? "完成" : complete,
                Color.BLACK,
                16f
        );
    }

    /**
     * Default left action. A view keeps only one click listener, so setLeftViewClickListener
     * replaces it.
     */
    private void bindLeftClick() {
        setLeftViewClickListener(
                new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        ActivityStack.getInstance().peekTop().onBackPressed();
                    }
                }
        );
    }

    /**
     * Each call resets the font weight to 0 through setCancelWeight, so call setCancelWeight after
     * this for another weight. The label gets 15dp margins on both sides.
     */
    public void setCancelText(String cancelText, @ColorInt int textColor, float textSize) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)binding.cancel.getLayoutParams();
        lp.leftMargin = DensityUtils.dp2px(getContext(), 15f);
        lp.rightMargin = DensityUtils.dp2px(getContext(), 15f);

        binding.cancel.setText(cancelText);
        setCancelWeight(0);
        binding.cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.cancel.setTextColor(textColor);
    }

    /**
     * Same as setCancelText: 15dp margins and a weight reset to 0, so set a different weight
     * afterwards.
     */
    public void setCompleteText(String complete, @ColorInt int textColor, float textSize) {
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)binding.tvComplete.getLayoutParams();
        flp.leftMargin = DensityUtils.dp2px(getContext(), 15f);
        flp.rightMargin = DensityUtils.dp2px(getContext(), 15f);

        binding.tvComplete.setText(complete);
        setCompleteWeight(0);
        binding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.tvComplete.setTextColor(textColor);
    }

    /**
     * Width and height are in pixels. The 15dp side margins are reapplied on every call.
     */
    public void setLeftIconSize(int width, int height) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)binding.ivLeft.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.leftMargin = DensityUtils.dp2px(getContext(), 15f);
        lp.rightMargin = DensityUtils.dp2px(getContext(), 15f);
    }

    public void setRightIconSize(int width, int height) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)binding.ivRight.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.leftMargin = DensityUtils.dp2px(getContext(), 15f);
        lp.rightMargin = DensityUtils.dp2px(getContext(), 15f);
    }

    public CommonTitlebarBinding getViewBinding() {
        return binding;
    }

    public void setCancelClickListener(OnClickListener cancelClickListener) {
        binding.flCancel.setOnClickListener(cancelClickListener);
    }

    public void setCancelWeight(int weight) {
        FontUtils.setTypefaceByWeight(binding.cancel, weight);
    }

    /**
     * Takes a packed colour value, because it is passed straight to setTextColor.
     */
    public void setCompleteTextColor(@ColorInt int colorResId) {
        binding.tvComplete.setTextColor(colorResId);
    }

    public void setCompleteWeight(int weight) {
        FontUtils.setTypefaceByWeight(binding.tvComplete, weight);
    }

    public void setLeftViewClickListener(OnClickListener leftViewClickListener) {
        binding.flLeft.setOnClickListener(leftViewClickListener);
    }

    /**
     * Attaches to the complete text area. setRightImageClickListener targets the right icon area
     * instead.
     */
    public void setRightButtonClickListener(OnClickListener rightButtonClickListener) {
        binding.flComplete.setOnClickListener(rightButtonClickListener);
    }

    public void setRightImageClickListener(OnClickListener rightImageClickListener) {
        binding.flRight.setOnClickListener(rightImageClickListener);
    }

    /**
     * Forces the subtitle visible, whatever its earlier visibility.
     */
    public void setSubTitle(String subTitleText) {
        binding.tvSubTitle.setVisibility(VISIBLE);
        binding.tvSubTitle.setText(subTitleText);
    }

    /**
     * This overload leaves the font weight unchanged, while the string overload resets it to 0.
     */
    public void setTitle(@StringRes int resId) {
        binding.tvTitle.setText(getResources().getString(resId));
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
        setTitleWeight(0);
    }

    public void setTitleColor(@ColorInt int titleColorResId) {
        binding.tvTitle.setTextColor(titleColorResId);
    }

    public void setTitleWeight(int weight) {
        FontUtils.setTypefaceByWeight(binding.tvTitle, weight);
    }
}
