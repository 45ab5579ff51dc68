/*
 * Bottom-sheet single-choice list built on a RecyclerView. Callers supply the title, labels and
 * optional icons with setItems, and can add a preselected index, a click listener and a bind hook,
 * all before the popup is created. onCreate finds the title, cancel and divider views, installs a
 * RadioListAdapter that reads these fields straight from this dialog, and applies the light or
 * dark theme. Picks are reported through the OnSelectListener, and the dialog dismisses itself
 * when popupInfo.autoDismiss is set. The PopupCallback runs after the theme colors, so it can
 * override them.
 */
package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.dravonor.common.R;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.widget.dialog.PopupCallback;

@SuppressLint("ViewConstructor")
public class BottomRadioListDialog extends BottomPopupView {
    private PopupCallback<BottomRadioListDialog> propertySetter;
    /**
     * Zero selects the library's default list layout. The constructor stores this value before
     * calling addInnerContent, so that call inflates the right layout.
     */
    protected int layoutRes;
    /**
     * Zero makes the adapter fall back to the library's text item layout.
     */
    protected int itemLayoutRes;
    RecyclerView recyclerView;
    private GridDivider gridDivider;
    TextView titleView, cancelView;
    View dividerView;
    String[] items;
    CharSequence title;
    int[] icons;
    OnSelectListener itemClickListener;
    ItemBindListener itemBindListener;

    /**
     * -1 turns off selection display: no check marks, centered text, and clicks leave this field
     * unchanged. Any other value marks that row and lets clicks move the mark.
     */
    int selectedIndex = -1;

    public interface ItemBindListener {
        void onBind(View itemView, Object item, int position);
    }

    public BottomRadioListDialog(@NonNull Context context, int bindLayout, int bindItemLayout) {
        super(context);
        layoutRes = bindLayout;
        itemLayoutRes = bindItemLayout;
        // Called only after both layout ids are stored, because getImplLayoutId depends on
        // layoutRes.
        addInnerContent();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created before applyTheme, which sets the divider's color for the current theme and adds
        // it to the list.
        gridDivider = new GridDivider(1, DensityUtils.dp2px(getContext(), 0.32f));
        recyclerView = findViewById(R.id.recyclerView);

        // A LinearLayoutManager is set here only when a caller-supplied layout is used. With the
        // default layout, no manager is set in this method.
        if (layoutRes != 0) recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        dividerView = findViewById(R.id.vv_divider);
        if (cancelView != null) {
            cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // With no title, both the title view and the xpopup_divider view are hidden.
            if (TextUtils.isEmpty(title)) titleView.setVisibility(GONE);
            else titleView.setText(title);

            if (TextUtils.isEmpty(title)) if (findViewById(R.id.xpopup_divider) != null)
                findViewById(R.id.xpopup_divider).setVisibility(GONE);
        }
        RadioListAdapter adapter = new RadioListAdapter(this, LayoutInflater.from(getContext()));
        recyclerView.setAdapter(adapter);

        applyTheme();
    }

    /**
     * Theme colors are applied first and the property setter runs after them, so the setter's
     * changes take precedence. dismissOnTouchOutside is reapplied because the setter may change
     * popupInfo.
     */
    protected void applyTheme() {
        if (popupInfo.isDarkTheme) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        if (propertySetter != null) {
            propertySetter.onPopupEvent(this);
            bottomPopupContainer.dismissOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        }
    }

    public void setItemBindListener(ItemBindListener itemBindListener) {
        this.itemBindListener = itemBindListener;
    }

    /**
     * Must be called before rows are bound. Pass -1 to hide check marks.
     */
    public BottomRadioListDialog selectIndex(int index) {
        selectedIndex = index;
        return this;
    }

    public BottomRadioListDialog setItemClickListener(OnSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * items must be non-null before the list is shown, because the adapter takes its count from
     * items.length. iconIds may be null or shorter than items; rows past its end show no icon.
     */
    public BottomRadioListDialog setItems(CharSequence title, String[] items, int[] iconIds) {
        this.title = title;
        this.items = items;
        this.icons = iconIds;
        return this;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        // Each view is null-checked because a custom layout may omit these ids. An exception is
        // printed, and any color steps after it are skipped.
        try {
            if (recyclerView != null) {
                gridDivider.setColor(ContextCompat.getColor(getContext(), R.color.color_999999_20));
                recyclerView.addItemDecoration(gridDivider);
            }
            if (titleView != null) titleView.setTextColor(getResources().getColor(R.color.color_dddddd));
            if (cancelView != null)
                cancelView.setTextColor(getResources().getColor(R.color.color_dddddd_50));
            if (findViewById(R.id.xpopup_divider) != null)
                findViewById(R.id.xpopup_divider).setBackgroundColor(getResources().getColor(R.color.color_999999_20));
            if (dividerView != null)
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_999999_5));
            // Only the top two corners are rounded with popupInfo.borderRadius; the bottom corners
            // stay square.
            getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.color_292B2D), popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        try {
            if (recyclerView != null) {
                gridDivider.setColor(ContextCompat.getColor(getContext(), R.color._xpopup_list_divider));
                recyclerView.addItemDecoration(gridDivider);
            }
            if (titleView != null) titleView.setTextColor(getResources().getColor(R.color._xpopup_dark_color));
            if (findViewById(R.id.xpopup_divider) != null)
                findViewById(R.id.xpopup_divider).setBackgroundColor(getResources().getColor(R.color._xpopup_dark_color));
            if (cancelView != null)
                cancelView.setTextColor(getResources().getColor(R.color._xpopup_dark_color));
            if (dividerView != null)
                dividerView.setBackgroundColor(getResources().getColor(R.color._xpopup_white_color));
            getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getImplLayoutId() {
        return layoutRes == 0 ? R.layout._xpopup_bottom_impl_list : layoutRes;
    }

    public void setPropertySetter(PopupCallback<BottomRadioListDialog> propertySetter) {
        this.propertySetter = propertySetter;
    }

}
