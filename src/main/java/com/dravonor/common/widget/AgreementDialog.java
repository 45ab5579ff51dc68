/*
 * Centered popup with agree, disagree, user-agreement and privacy-agreement actions. Callers must
 * set the listeners before the popup is created, because onCreate reads each field once and wires
 * a click handler only for those that are non-null. Every wired handler calls the caller's
 * listener first and then dismisses the popup, so each action that has a listener closes the
 * dialog. After the base setup, the panel background is repainted as a rounded solid color.
 */
package com.dravonor.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.dravonor.common.R;
import com.dravonor.common.util.ViewBackgroundUtils;

public class AgreementDialog extends CenterPopupView {

    /**
     * Each of these stays null unless its setter is called. A null field leaves the matching view
     * without a click handler, so tapping that view does nothing.
     */
    private View.OnClickListener disagreeListener;
    private View.OnClickListener agreeListener;
    private View.OnClickListener userAgreementListener;
    private View.OnClickListener privacyAgreementListener;

    public AgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The caller's listener runs before dismiss(), so it runs while the dialog is still
        // showing. It receives the clicked view, not the dialog.
        if (disagreeListener != null) {
            findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disagreeListener.onClick(v);
                    dismiss();
                }
            });
        }
        if (agreeListener != null) {
            findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreeListener.onClick(v);
                    dismiss();
                }
            });
        }
        if (privacyAgreementListener != null) {

            // The cast expects privacy_agreement in dialog_agreement to be a TextView. The
            // underline is added only when a listener exists, so a link with no listener stays
            // plain text.
            TextView tvPrivacyAgreement = (TextView) findViewById(R.id.privacy_agreement);
            // Underline is added to the existing paint flags of this text, keeping the others.
            tvPrivacyAgreement.getPaint().setFlags(tvPrivacyAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyAgreementListener.onClick(v);
                    dismiss();
                }
            });
        }
        if (userAgreementListener != null) {
            TextView tvUserAgreement = (TextView) findViewById(R.id.user_agreement);
            tvUserAgreement.getPaint().setFlags(tvUserAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvUserAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userAgreementListener.onClick(v);
                    dismiss();
                }
            });
        }

        // Runs after super.onCreate so the impl view exists. The corner radius is
        // popupInfo.borderRadius truncated to whole pixels.
        ViewBackgroundUtils.setBackgroundColorCorner(getPopupImplView(), ContextCompat.getColor(getContext(), R.color.color_FC292B2D), (int) popupInfo.borderRadius);

    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain the four ids looked up in onCreate. A missing id makes
        // findViewById return null, and the click-listener call on it would throw.
        return R.layout.dialog_agreement;
    }

    /**
     * These setters only store the listener. They have an effect only if called before onCreate
     * runs.
     */
    public void setAgreeListener(View.OnClickListener listener) {
        this.agreeListener = listener;
    }

    public void setDisagreeListener(View.OnClickListener listener) {
        this.disagreeListener = listener;
    }

    public void setPrivacyAgreementListener(View.OnClickListener listener) {
        this.privacyAgreementListener = listener;
    }

    public void setUserAgreementListener(View.OnClickListener listener) {
        this.userAgreementListener = listener;
    }
}
