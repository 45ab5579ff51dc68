/*
 * Customizes an XPopup confirm popup to use the layout_confirm_dialog layout and routes its cancel
 * and confirm taps through this class's own handler. onCreate finds the views, registers this as
 * their click listener and hides cancel when isHideCancel is set. It then runs the theme step,
 * which an optional PopupCallback can replace. The divider fields are filled only in onCreate, so
 * helpers that touch them take effect once the popup has been created. setListener stores the
 * callbacks that onClick later reads.
 */
package com.dravonor.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.dravonor.widget.R;

/**
 * Keeps its own confirm and cancel callbacks, set through setListener(), and dispatches them in
 * onClick.
 */
@SuppressLint("ViewConstructor")
public class ConfirmDialog extends ConfirmPopupView {

    /**
     * Cached in onCreate for later recoloring and hiding.
     */
    private View firstDivider, secondDivider;
    OnCancelListener cancelCallback;
    OnConfirmListener confirmCallback;
    private PopupCallback<ConfirmDialog> propertySetter;

    public ConfirmDialog(@NonNull Context context) {
        super(context, 0);
    }

    @Override
    protected void onCreate() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // LinkMovementMethod lets clickable spans in the content text respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        firstDivider = findViewById(R.id.xpopup_divider1);
        secondDivider = findViewById(R.id.xpopup_divider2);
        // Both texts share this listener, so every tap goes to onClick, which tells them apart by
        // view ID.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // When isHideCancel is set, the cancel text and the second divider are hidden together.
        if (isHideCancel) {
            XPopupUtils.setVisible(tvCancel, false);
            XPopupUtils.setVisible(secondDivider, false);
        }
        // Runs last, so a property setter sees the views already found and the cancel visibility
        // already set.
        applyLightTheme();
    }

    @Override
    protected void applyLightTheme() {
        // A property setter replaces super.applyLightTheme() entirely. Exceptions from either are printed and
        // not rethrown.
        try {
            if (propertySetter != null) {
                propertySetter.onPopupEvent(this);
            } else {
                super.applyLightTheme();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelCallback = cancelListener;
        this.confirmCallback = confirmListener;
        return this;
    }

    public void setTextStyle(TextView textView, String content, @ColorInt int color, int textSize) {
        textView.setText(content);
        textView.setTextColor(color);
        // The size is read as sp: a value of 16 gives 16sp, which scales with the system font size
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void hideCancelButton(){
        // Does the same hiding as the isHideCancel branch in onCreate, but can be called later on
        // demand.
        XPopupUtils.setVisible(getCancelTextView(), false);
        XPopupUtils.setVisible(secondDivider, false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_confirm_dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel always reaches dismiss(). Confirm reaches it only when popupInfo.autoDismiss is
        // true, and any other view returns early.
        if (v.getId() == R.id.tv_cancel) {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        } else if (v.getId() == R.id.tv_confirm) {
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
            if (!popupInfo.autoDismiss) {
                return;
            }
        } else {
            return;
        }

        dismiss();
    }

    public void setContainerBackground(@ColorInt int color) {
        // Uses popupInfo.borderRadius for the corner radius of the new background drawable.
        centerPopupContainer.setBackground(XPopupUtils.createDrawable(color, popupInfo.borderRadius));
    }

    public void setDividerColor(@ColorInt int color) {
        // The dividers are assigned only in onCreate(), so they stay null until then.
        if (firstDivider != null) firstDivider.setBackgroundColor(color);
        if (secondDivider != null) secondDivider.setBackgroundColor(color);
    }

    public void setPropertySetter(PopupCallback<ConfirmDialog> propertySetter) {
        this.propertySetter = propertySetter;
    }
}
