// Stand-in for the XPopup library (not served): where an attached popup sits relative to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
