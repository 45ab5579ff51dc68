// Stand-in for the XPopup library (not served): the bottom sheet container of a BottomPopupView (no dragging).
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public class SmartDragLayout extends LinearLayout {
    boolean dismissOnTouchOutside = true;

    public SmartDragLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void dismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public boolean isDismissOnTouchOutside() {
        return dismissOnTouchOutside;
    }
}
