/*
 * A static helper class with one register method that takes a SceneListener.
 */
package com.dravonor.scene.util;

public final class SceneListenerUtil {
    public static void register(SceneListener listener) {
    }
}
