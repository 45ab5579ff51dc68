package com.dravonor.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lxj.xpopup.c.a_2;
import com.lxj.xpopup.c.c_2;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.util.e;
import com.dravonor.widget.R;

/**
 * Keeps its own confirm and cancel callbacks, set through S(), and dispatches them in onClick.
 */
@SuppressLint("ViewConstructor")
public class ConfirmDialog extends ConfirmPopupView {

    private View firstDivider, secondDivider;
    a_2 cancelCallback;
    c_2 confirmCallback;
    private PopupCallback<ConfirmDialog> propertySetter;

    public ConfirmDialog(@NonNull Context context) {
        super(context, 0);
    }

    @Override
    protected void E() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // Lets links in the content text respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        firstDivider = findViewById(R.id.xpopup_divider1);
        secondDivider = findViewById(R.id.xpopup_divider2);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // When M is set, the cancel text and the second divider are hidden together.
        if (M) {
            e.G(tvCancel, false);
            e.G(secondDivider, false);
        }
        // Runs last so a property setter sees views that are already found and wired.
        P();
    }

    @Override
    protected void P() {
        // A property setter replaces super.P() entirely. Exceptions from either are printed and
        // not rethrown.
        try {
            if (propertySetter != null) {
                propertySetter.onPopupEvent(this);
            } else {
                super.P();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ConfirmPopupView S(c_2 confirmListener, a_2 cancelListener) {
        this.cancelCallback = cancelListener;
        this.confirmCallback = confirmListener;
        return this;
    }

    public void setTextStyle(TextView textView, String content, @ColorInt int color, int textSize) {
        textView.setText(content);
        textView.setTextColor(color);
        // The size is taken in sp, so 16 gives 16sp and scales with the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void hideCancelButton(){
        e.G(getCancelTextView(), false);
        e.G(secondDivider, false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_confirm_dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel always reaches p(). Confirm reaches it only when a_6.c is true, and any other
        // view returns early.
        if (v.getId() == R.id.tv_cancel) {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        } else if (v.getId() == R.id.tv_confirm) {
            if (confirmCallback != null) {
                confirmCallback.a();
            }
            if (!a_6.c) {
                return;
            }
        } else {
            return;
        }

        p();
    }

    public void setContainerBackground(@ColorInt int color) {
        u.setBackground(e.i(color, a_6.n));
    }

    public void setDividerColor(@ColorInt int color) {
        // The dividers are assigned only in E(), so they stay null until then.
        if (firstDivider != null) firstDivider.setBackgroundColor(color);
        if (secondDivider != null) secondDivider.setBackgroundColor(color);
    }

    public void setPropertySetter(PopupCallback<ConfirmDialog> propertySetter) {
        this.propertySetter = propertySetter;
    }
}
