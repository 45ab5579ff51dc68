/*
 * Holds the ids of three navigation graphs as compile-time int constants, 2131689472 through
 * 2131689474 in name order.
 */
package com.dravonor.home;

public final class R$navigation {
    public static final int common_nav_graph = 2131689472;
    public static final int crop_nav_graph = 2131689473;
    public static final int home_nav_graph = 2131689474;

    private R$navigation() {
    }
}
