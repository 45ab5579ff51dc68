// Stand-in for the XPopup library (not served): a popup attached below a view or at a point.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected void addInnerContent() {
        attachPopupContainer.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false));
    }

    /**
     * Places the popup below popupInfo.atView (or at popupInfo.touchPoint), opening towards the
     * middle of the screen: from the anchor's left edge in the left half, from its right edge in
     * the right half.
     */
    @Override
    protected void initPopupContent() {
        if (attachPopupContainer.getChildCount() == 0) addInnerContent();
        applySize(attachPopupContainer);
        View frame = getActivity().findViewById(android.R.id.content);
        int[] origin = new int[2];
        frame.getLocationOnScreen(origin);
        int left, right, top;
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            popupInfo.atView.getLocationOnScreen(anchor);
            left = anchor[0] - origin[0];
            right = left + popupInfo.atView.getWidth();
            top = anchor[1] - origin[1] + popupInfo.atView.getHeight();
        } else if (popupInfo.touchPoint != null) {
            left = right = (int) popupInfo.touchPoint.x - origin[0];
            top = (int) popupInfo.touchPoint.y - origin[1];
        } else {
            // With neither atView nor touchPoint set, the popup sits at the frame's top-left
            // corner, where XPopup throws IllegalArgumentException instead.
            left = right = top = 0;
        }
        LayoutParams lp = (LayoutParams) attachPopupContainer.getLayoutParams();
        lp.topMargin = top + popupInfo.offsetY;
        int frameWidth = frame.getWidth();
        if (popupInfo.isCenterHorizontal) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.leftMargin = lp.rightMargin = 0;
        } else if (left + right > frameWidth) {
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.rightMargin = Math.max(0, frameWidth - right - popupInfo.offsetX);
            lp.leftMargin = 0;
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, left + popupInfo.offsetX);
            lp.rightMargin = 0;
        }
        attachPopupContainer.setLayoutParams(lp);
    }
}
