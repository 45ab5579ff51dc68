/*
 * A row layout that shows a name and one toggle icon, switching between a checked and an unchecked
 * drawable when the icon or the row is tapped. The constructor inflates the binding, then reads
 * XML attributes into the name, icons and fixed size, then wires the click handlers. That order
 * matters because the later steps use the bound child views. The icon view's selected flag holds
 * the checked state: setCheck updates it together with the image, and taps pass the new state to
 * an optional listener.
 */
package com.dravonor.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.dravonor.widget.R;
import com.dravonor.widget.databinding.CheckLayoutBinding;

public class CheckLayout extends RelativeLayout { // 带有选中和未选中的功能布局

    private CheckLayoutBinding binding;
    private String name;
    /**
     * setCheck picks between this and unCheckedIcon. The setters below change only the field, so a
     * new drawable appears at the next setCheck call.
     */
    @DrawableRes
    private int checkedIcon;
    @DrawableRes
    private int unCheckedIcon;

    /**
     * Pixel size from android:width, or -1 when absent; fixedHeight falls back to 40dp. onMeasure
     * uses these only when the parent imposes no size.
     */
    private int fixedWidth;
    private int fixedHeight;

    private IconCheckedListener iconCheckedListener;

    public CheckLayout(Context context) {
        this(context, null);
    }

    public CheckLayout(Context context, AttributeSet attr) {
        this(context, attr, -1);
    }

    public CheckLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        inflateBinding(context);
        readAttributes(context, attr);

        bindClickListeners();
    }

    private void inflateBinding(Context context) {
        binding = CheckLayoutBinding.inflate(LayoutInflater.from(context), this);
    }

    private void readAttributes(Context context, AttributeSet attrs) { // 根据配置更新样式
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckLayout);

        // initialize name
        String strName = a.getString(R.styleable.CheckLayout_name);
        // Literal text is tried first. When it is empty, the attribute may hold a string resource
        // reference; otherwise the name becomes "", never null.
        if (TextUtils.isEmpty(strName)) {
            int nameId = a.getResourceId(R.styleable.CheckLayout_name, -1);
            strName = nameId != -1 ? getResources().getString(nameId) : "";
        }
        setName(strName);

// initialize checkedIcon
        checkedIcon = a.getResourceId(R.styleable.CheckLayout_checkedIcon, R.drawable.ic_check);
        binding.ivCheckIcon.setImageResource(checkedIcon);

// initialize unCheckedIcon
        unCheckedIcon = a.getResourceId(R.styleable.CheckLayout_unCheckedIcon, R.drawable.ic_uncheck);
        // This replaces the checked image set just above, so a freshly built view shows the
        // unchecked icon, matching the icon's initial unselected flag.
        binding.ivCheckIcon.setImageResource(unCheckedIcon);

        fixedWidth = a.getDimensionPixelSize(R.styleable.CheckLayout_android_width, -1);
        fixedHeight = a.getDimensionPixelSize(R.styleable.CheckLayout_android_height, DensityUtils.dp2px(context, 40f));
        a.recycle();

        // Start and end padding are forced to 10dp and vertical padding to 0, replacing any
        // padding given in XML.
        int padding = DensityUtils.dp2px(getContext(), 10f);
        setPadding(padding, 0, padding, 0);
    }

    private void bindClickListeners() {
        binding.ivCheckIcon.setOnClickListener(new ThrottledClickListener(100) {
            @Override
            protected void onThrottledClick(View v) {
                // The toggle is derived from the icon's own selected flag, so both handlers agree
                // on the state. The listener runs after setCheck, so it sees the updated view.
                boolean newChecked = !v.isSelected();
                setCheck(newChecked);
                if (getIconCheckedListener() != null) {
                    getIconCheckedListener().onCheckedChanged(newChecked);
                }
            }
        });

        binding.getRoot().setOnClickListener(new ThrottledClickListener(100) {
            @Override
            protected void onThrottledClick(View v) { // 布局点击事件， 选中或取消选中布局
                // Same toggle as the icon handler, so a tap anywhere on the row flips the same
                // state.
                boolean newChecked = !binding.ivCheckIcon.isSelected(); // 当 isSelected == true，为选中状态
                setCheck(newChecked);
                if (getIconCheckedListener() != null) {
                    getIconCheckedListener().onCheckedChanged(newChecked);
                }
            }
        });
    }

    public IconCheckedListener getIconCheckedListener() {
        return iconCheckedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY or AT_MOST and falls back to the fixed
        // value only for UNSPECIFIED. For example, AT_MOST 300px with fixedWidth -1 gives 300.
        // RelativeLayout then measures its children against exact specs of the chosen size.
        setMeasuredDimension(
                getDefaultSize(fixedWidth, widthMeasureSpec),
                getDefaultSize(fixedHeight, heightMeasureSpec)
        );


        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        );
    }

    /**
     * Keeps the image and the selected flag in step. It does not call the listener, so changes
     * made from code are silent.
     */
    public void setCheck(boolean checked) {
        binding.ivCheckIcon.setImageResource(checked ? checkedIcon : unCheckedIcon);
        binding.ivCheckIcon.setSelected(checked);
    }

    public void setCheckedIcon(@DrawableRes int checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public void setCheckedListener(IconCheckedListener iconCheckedListener) {
        this.iconCheckedListener = iconCheckedListener;
    }

    public void setName(String name) {
        this.name = name;
        binding.tvCheckName.setText(name);
    }

    public void setUnCheckedIcon(@DrawableRes int unCheckedIcon) {
        this.unCheckedIcon = unCheckedIcon;
    }

    /**
     * Receives the state after a tap has toggled it: true means checked.
     */
    public interface IconCheckedListener {
        void onCheckedChanged(boolean newChecked);
    }
}
