package com.dravonor.widget.dialog;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Hook that receives the popup itself. ConfirmDialog calls it in place of its default
 * applyLightTheme() step.
 */
public interface PopupCallback<T extends BasePopupView> {
    void onPopupEvent(T view);
}
