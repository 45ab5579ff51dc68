package com.dravonor.common;

public final class CommonConstants {

    /**
     * Same instance as Boolean.TRUE, so comparing by reference with == works.
     */
    public static final Boolean TRUE = Boolean.TRUE;

}
