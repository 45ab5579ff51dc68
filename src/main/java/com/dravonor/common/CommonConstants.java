package com.dravonor.common;

public final class CommonConstants {

    /**
     * Same instance as Boolean.TRUE, so comparing by reference with == works.
     */
    public static final Boolean TRUE = Boolean.TRUE;

    /**
     * The feature modules run as sub-navigations of the app's main graph, so cross-module pages
     * open through AppServices.
     */
    public static final boolean isSubNav = true;

}
