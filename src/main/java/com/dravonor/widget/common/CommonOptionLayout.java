/*
 * A settings-style row with a left icon, a name, a value and a right icon, configured from XML
 * attributes at construction and changeable later through setters. The binding is inflated into
 * this view before attributes are read, because each attribute is applied directly to a bound
 * child view. The name and value fields mirror the text last set through setName and setValue, so
 * the getters return it without reading the TextViews. The icon and visibility setters touch only
 * the views.
 */
package com.dravonor.widget.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.util.DensityUtils;
import com.dravonor.widget.R;
import com.dravonor.widget.databinding.CommonOptionLayoutBinding;

public class CommonOptionLayout extends RelativeLayout {

    private CommonOptionLayoutBinding binding;
    private String name;
    /**
     * Filled through setValue, including during construction. readAttributes declares a local of
     * the same name and passes it through setValue, which assigns this field.
     */
    private String value;
    /**
     * Holds the resource chosen from XML. setLeftImage changes only the view, and rightIcon
     * behaves the same with setRightImage.
     */
    @DrawableRes
    private int leftIcon;
    @DrawableRes
    private int rightIcon;

    public CommonOptionLayout(Context context) {
        this(context, null);
    }

    public CommonOptionLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CommonOptionLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        inflateBinding(context);
        readAttributes(context, attr);
    }

    private void inflateBinding(Context context) {
        binding = CommonOptionLayoutBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Multiplies by screen density only; for example, 22dp at density 2.0 gives 44.0px. It ignores
     * the user's font scale, unlike spToPx.
     */
    private float dpToPx(float demVal) {
        Resources r = getResources();
        return demVal * r.getDisplayMetrics().density;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonOptionLayout);

// initialize name
        String strName = a.getString(R.styleable.CommonOptionLayout_name);
        // The same fallback as for value: literal text first, then a string resource id, then "".
        if (TextUtils.isEmpty(strName)) {
            int nameId = a.getResourceId(R.styleable.CommonOptionLayout_name, -1);
            strName = nameId != -1 ? getResources().getString(nameId) : "";
        }

        setName(strName);

        // initialize name color
        int nColorId = a.getResourceId(R.styleable.CommonOptionLayout_nameColor, android.R.color.black);
        binding.tvOptionName.setTextColor(ContextCompat.getColor(getContext(), nColorId));

        // initialize name size
        float sNameSize = a.getDimension(R.styleable.CommonOptionLayout_nameSize, spToPx(14));
        binding.tvOptionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, sNameSize);

// initialize value
        String value = a.getString(R.styleable.CommonOptionLayout_value);
        if (TextUtils.isEmpty(value)) {
            int valId = a.getResourceId(R.styleable.CommonOptionLayout_value, -1);
            value = valId != -1 ? getResources().getString(valId) : "";
        }
        setValue(value);

// initialize value color
        int vColor = a.getResourceId(R.styleable.CommonOptionLayout_valueColor, android.R.color.black);
        binding.tvOptionValue.setTextColor(ContextCompat.getColor(getContext(), vColor));

        // initialize value size
        float sVSize = a.getDimension(R.styleable.CommonOptionLayout_valueSize, spToPx(14));
        binding.tvOptionValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, sVSize);

        // initialize icons visibility
        // left icon
        boolean lIconVisibility = a.getBoolean(R.styleable.CommonOptionLayout_leftIconVisible, true);
        // The resource id is stored even when the icon is hidden, but the image is loaded only
        // when it is visible.
        leftIcon = a.getResourceId(R.styleable.CommonOptionLayout_leftIcon, R.drawable.ic_common_option);
        int showLIcon = lIconVisibility ? View.VISIBLE : View.GONE;
        binding.ivOptionLeft.setVisibility(showLIcon);
        if (lIconVisibility) { // set resource when the icon is visible.
            binding.ivOptionLeft.setImageResource(leftIcon);
        }

        // The layout params are changed in place before the first layout, so the next measure
        // picks them up. The cast to int truncates, so 44.6px becomes 44.
        float sIconWidth = a.getDimension(R.styleable.CommonOptionLayout_leftIconWidth, dpToPx(22.0f));
        float sIconHeight = a.getDimension(R.styleable.CommonOptionLayout_leftIconHeight, dpToPx(22.0f));

        ViewGroup.LayoutParams leftIconLayoutParams =  binding.ivOptionLeft.getLayoutParams();
        leftIconLayoutParams.height = (int)sIconHeight;
        leftIconLayoutParams.width = (int)sIconWidth;

        //right icon
        boolean rIconVisibility = a.getBoolean(R.styleable.CommonOptionLayout_rightIconVisible, true);
        rightIcon = a.getResourceId(R.styleable.CommonOptionLayout_rightIcon, R.drawable.ic_arrow_right);
        int showRIcon = rIconVisibility ? View.VISIBLE : View.GONE;
        binding.ivOptionRight.setVisibility(showRIcon);
        if (rIconVisibility) { // set resource when the icon is visible
            binding.ivOptionRight.setImageResource(rightIcon);
        }

        float sRIconWidth = a.getDimension(R.styleable.CommonOptionLayout_rightIconWidth, dpToPx(22));
        float sRIconHeight = a.getDimension(R.styleable.CommonOptionLayout_rightIconHeight, dpToPx(22));

        ViewGroup.LayoutParams rightIconLayoutParams = binding.ivOptionRight.getLayoutParams();
        rightIconLayoutParams.height = (int)sRIconHeight;
        rightIconLayoutParams.width = (int)sRIconWidth;

        // XML start and end padding are kept when positive; otherwise 15dp is used, for example
        // 45px at density 3. Top and bottom padding are kept as given.
        int padding = DensityUtils.dp2px(context, 15f);
        int startPadding = getPaddingStart() > 0 ? getPaddingStart() : padding;
        int endPadding = getPaddingEnd() > 0 ? getPaddingEnd() : padding;
        setPadding(startPadding, getPaddingTop(), endPadding, getPaddingBottom());
        a.recycle();
    }

    /**
     * applyDimension with SP includes the user's font scale; for example, 14sp at density 3 and
     * scale 1.15 gives about 48.3px.
     */
    private float spToPx(float demVal) {
        Resources r = getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, demVal, r.getDisplayMetrics());
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Gives callers direct access to the child views for changes no setter covers.
     */
    public CommonOptionLayoutBinding getViewBinding() {
        return binding;
    }

    public void setLeftImage(@DrawableRes int resId) {
        binding.ivOptionLeft.setImageResource(resId);
    }

    public void setLeftImgVisibility(boolean isShown) {
        binding.ivOptionLeft.setVisibility(isShown ? VISIBLE : GONE);
    }

    /**
     * The string is resolved once for the field, while the TextView resolves the same id itself.
     */
    public void setName(@StringRes int resId) {
        name = getResources().getString(resId);
        binding.tvOptionName.setText(resId);
    }

    public void setName(String name) {
        this.name = name;
        binding.tvOptionName.setText(name);
    }

    public void setRightImage(@DrawableRes int resId) {
        binding.ivOptionRight.setImageResource(resId);
    }

    public void setRightImgVisibility(boolean isShown) {
        binding.ivOptionRight.setVisibility(isShown ? VISIBLE : GONE);
    }

    /**
     * Same pattern as the resource overload of setName: the field gets the resolved string, and
     * the TextView gets the id.
     */
    public void setValue(@StringRes int resId) {
        value = getResources().getString(resId);
        binding.tvOptionValue.setText(resId);
    }

    public void setValue(String value) {
        this.value = value;
        binding.tvOptionValue.setText(value);
    }
}
