/*
 * Shows a centered popup whose content is inflated in the constructor and whose views are bound in
 * onCreate(). The clear button follows whether the input is empty, the input is filled with
 * defaultText with the cursor at the end, and hideDividers removes the cancel button and bottom
 * divider. The default light theme step is replaced by a caller handler when one is set. Taps on
 * cancel or confirm pass to the listeners, and confirm receives the current text.
 */
package com.dravonor.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.normebex.baselib.ThrottledClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.dravonor.common.R;
import com.dravonor.widget.dialog.PopupCallback;

/**
 * Centered popup with a title, a text field, cancel and confirm. defaultText and hideDividers are
 * read once in onCreate(), so set them before it runs.
 */
public class RenameDialog extends CenterPopupView implements View.OnClickListener {
    /**
     * Package-visible views assigned in onCreate(); they stay null until then.
     */
    TextView tvTitle, tvCancel, tvConfirm;
    EditText inputView;
    OnCancelListener cancelListener;
    OnConfirmListener confirmListener;
    /**
     * Hides only the cancel button and the bottom divider; the top divider stays visible.
     */
    public boolean hideDividers = false;
    View topDivider;
    View bottomDivider;
    /**
     * When non-null it runs instead of super.applyLightTheme(), which onCreate() calls at its end.
     */
    private PopupCallback<RenameDialog> customShowHandler;
    CharSequence defaultText;

    @Override
    protected void onCreate() {
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        inputView = findViewById(R.id.et_input);
        topDivider = findViewById(R.id.divider1);
        bottomDivider = findViewById(R.id.divider2);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        View clearButton = findViewById(R.id.clearInputContainer);
        clearButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear button again.
                inputView.setText("");
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher reacts only to later changes, so when defaultText is empty the clear
                // button keeps the visibility set in the layout.
                clearButton.setVisibility(TextUtils.isEmpty(s)?View.INVISIBLE:View.VISIBLE);
            }
        });
        if (!TextUtils.isEmpty(defaultText)) {
            inputView.setText(defaultText);
            // The selection is placed at the end of the text so the cursor follows the prefilled
            // value.
            inputView.setSelection(defaultText.length());
        }
        if (hideDividers) {
            XPopupUtils.setVisible(tvCancel, false);
            XPopupUtils.setVisible(bottomDivider, false);
        }
        //拦截applyLightTheme()方法,执行自定义事件
        applyLightTheme();
    }

    @Override
    protected void applyLightTheme() {
        // Any exception from the custom handler or from super.applyLightTheme() is only printed and never
        // propagates.
        try {
            if (customShowHandler != null) {
                customShowHandler.onPopupEvent(this);
            } else {
                super.applyLightTheme();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Size is taken in sp, and the color is a resolved color int, not a resource id.
     */
    public void styleText(TextView view, String text, @ColorInt int color, int size) {
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Either listener may be null, since onClick checks both; returns this so calls can be
     * chained.
     */
    public RenameDialog setListeners(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public RenameDialog setDefaultText(CharSequence defaultText) {
        this.defaultText = defaultText;
        return this;
    }

    public RenameDialog(@NonNull Context context) {
        super(context);
        // addInnerContent() runs here, before any setter can have assigned the fields.
        addInnerContent();
    }

    /**
     * Looks the view up by id on each call instead of using the field, so it does not depend on
     * onCreate() having run.
     */
    public TextView getCancelTextView() {
        return findViewById(R.id.tv_cancel);
    }

    public TextView getConfirmTextView() {
        return findViewById(R.id.tv_confirm);
    }

    public EditText getEditTextView() {
        return findViewById(R.id.et_input);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_rename_layout;
    }

    public TextView getTitleView() {
        return findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        // Cancel always dismisses after notifying. Confirm dismisses only when popupInfo.autoDismiss is true. Any
        // other view does nothing.
        if (v == tvCancel) {
            if (cancelListener != null) cancelListener.onCancel();
        } else if (v == tvConfirm) {
            // The text passed is the field's current content as a String and may be empty.
            if (confirmListener != null) confirmListener.onConfirm(inputView.getText().toString());
            if (!popupInfo.autoDismiss) return;
        } else {
            return;
        }
        dismiss();
    }

    public void setContainerBackground(@ColorInt int color) {
        // Corners use popupInfo.borderRadius, so a later change to the radius needs this call
        // again.
        centerPopupContainer.setBackground(XPopupUtils.createDrawable(color, popupInfo.borderRadius));
    }

    public void setDividerColor(@ColorInt int color) {
        // The null checks allow calls before onCreate() assigns the dividers.
        if (topDivider != null) {
            topDivider.setBackgroundColor(color);
        }
        if (bottomDivider != null) {
            bottomDivider.setBackgroundColor(color);
        }
    }

    /**
     * 设置自定义处理，替代默认的 applyLightTheme() 行为
     */
    public void setPropertySetter(PopupCallback<RenameDialog> setter) {
        // It takes effect on the next applyLightTheme() call, so it has to be set before
        // onCreate() to change the first display.
        this.customShowHandler = setter;
    }

    public interface OnConfirmListener {
        void onConfirm(String text);
    }
}
