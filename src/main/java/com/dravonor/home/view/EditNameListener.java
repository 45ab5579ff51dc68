/*
 * Click listener for the device name field: it opens a dark input popup prefilled with the
 * fragment's current nickname and hands the input to EditNameDialogListener.
 */
package com.dravonor.home.view;

import android.view.View;

import com.normebex.baselib.ThrottledClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

class EditNameListener extends ThrottledClickListener {

    final DeviceEditFrag frag;
    final Integer houseId;
    final String virtualId;

    EditNameListener(DeviceEditFrag frag, Integer houseId, String virtualId) {
        this.frag = frag;
        this.houseId = houseId;
        this.virtualId = virtualId;
    }

    @Override
    protected void onThrottledClick(View v) {
        // A new callback and popup are built on every click, so each dialog reads the nickname as
        // it stands at that moment.
        SimpleCallback callback = new EditNameDialogListener(this);
        new XPopup.Builder(frag.getContext())
                .hasShadowBg(false)
                .enableDrag(false)
                .isDarkTheme(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(callback)
                .asInputConfirm("设备名称", "", frag.nickname, "我是默认Hint文字", null)
                .show();
    }

}
