/*
 * Holds one static hook that takes a result callback and a completion flag.
 */
package com.dravonor.home.udp;

public final class ResultHelper {
    public static void handleResult(ResultCallback callback, boolean completed) {
        // 空实现，不做任何处理
    }
}
