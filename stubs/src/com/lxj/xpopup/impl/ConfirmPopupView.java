// Stand-in for the XPopup library (not served): a centred title/content popup with cancel and confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravonor.iot.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    protected int bindLayoutId;
    OnCancelListener cancelListener;
    OnConfirmListener confirmListener;
    CharSequence title, content, hint, cancelText, confirmText;
    public boolean isHideCancel = false;

    /** bindLayoutId 0 uses the stock layout; a custom one needs the same view ids. */
    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout._xpopup_center_impl_confirm;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getCancelTextView().setOnClickListener(this);
        getConfirmTextView().setOnClickListener(this);
        if (TextUtils.isEmpty(title)) XPopupUtils.setVisible(getTitleTextView(), false);
        else getTitleTextView().setText(title);
        if (TextUtils.isEmpty(content)) XPopupUtils.setVisible(getContentTextView(), false);
        else getContentTextView().setText(content);
        if (!TextUtils.isEmpty(cancelText)) getCancelTextView().setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) getConfirmTextView().setText(confirmText);
        if (isHideCancel) {
            XPopupUtils.setVisible(getCancelTextView(), false);
            XPopupUtils.setVisible(findViewById(R.id.xpopup_divider2), false);
        }
        applyTheme();
    }

    public TextView getTitleTextView() {
        return findViewById(R.id.tv_title);
    }

    public TextView getContentTextView() {
        return findViewById(R.id.tv_content);
    }

    public TextView getCancelTextView() {
        return findViewById(R.id.tv_cancel);
    }

    public TextView getConfirmTextView() {
        return findViewById(R.id.tv_confirm);
    }

    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        setColors(R.color._xpopup_title_color, R.color._xpopup_content_color, R.color._xpopup_list_divider);
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        setColors(R.color._xpopup_white_color, R.color._xpopup_content_dark_color, R.color._xpopup_list_dark_divider);
    }

    private void setColors(int titleColor, int contentColor, int dividerColor) {
        int[] texts = {R.id.tv_title, R.id.tv_content, R.id.tv_cancel};
        int[] colors = {titleColor, contentColor, contentColor};
        for (int i = 0; i < texts.length; i++) {
            TextView view = findViewById(texts[i]);
            if (view != null) view.setTextColor(getResources().getColor(colors[i]));
        }
        TextView confirm = getConfirmTextView();
        if (confirm != null) confirm.setTextColor(XPopup.getPrimaryColor());
        for (int id : new int[]{R.id.xpopup_divider1, R.id.xpopup_divider2}) {
            View divider = findViewById(id);
            if (divider != null) divider.setBackgroundColor(getResources().getColor(dividerColor));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == getCancelTextView()) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v == getConfirmTextView()) {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        }
    }
}
