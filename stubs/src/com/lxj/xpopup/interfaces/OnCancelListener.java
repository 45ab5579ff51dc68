// Stand-in for the XPopup library (not served): popup listener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
