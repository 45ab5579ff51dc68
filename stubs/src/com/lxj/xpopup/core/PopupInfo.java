// Stand-in for the XPopup library (not served): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public View atView;
    public PointF touchPoint;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public float borderRadius = 15;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    public boolean autoOpenSoftInput;
    public boolean isDarkTheme;
    public boolean isViewMode;
    public boolean isDestroyOnDismiss;
    public boolean isCenterHorizontal;
    public boolean isClickThrough;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow;
    public boolean isCoverSoftInput;
    public XPopupCallback xPopupCallback;
}
