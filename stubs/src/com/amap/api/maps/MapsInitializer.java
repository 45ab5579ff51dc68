// Stand-in for the AMap 3D map SDK (its renderer is native and cannot run here): privacy consent switches.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyContains, privacyShow, privacyAgree;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    /** The map shows only after the privacy text was shown and agreed to. */
    static boolean privacyAccepted() {
        return privacyContains && privacyShow && privacyAgree;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
