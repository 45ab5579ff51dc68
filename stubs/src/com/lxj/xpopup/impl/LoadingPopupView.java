// Stand-in for the XPopup library (not served): a centred progress spinner with an optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravonor.iot.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner
    }

    protected int bindLayoutId;
    private Style style = Style.Spinner;
    private CharSequence title;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout._xpopup_center_impl_loading;
    }

    /**
     * The style is kept but never read, and Spinner is its only value, whereas in the library the
     * style chooses which loading indicator is drawn.
     */
    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) setupTitle(titleView);
        return this;
    }

    private void setupTitle(TextView titleView) {
        titleView.setText(title);
        XPopupUtils.setVisible(titleView, !TextUtils.isEmpty(title));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) setupTitle(titleView);
        applyTheme();
    }

    /** The spinner keeps its dark translucent card in both themes. */
    @Override
    protected void applyTheme() {
        centerPopupContainer.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_loading_bg), popupInfo.borderRadius));
    }
}
