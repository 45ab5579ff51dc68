// Stand-in for the XPopup library (not served): popup animation names (the stand-in shows and hides instantly).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}
