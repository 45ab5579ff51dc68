/*
 * Bundle load sources; getLoadType picks one, with FILE as the default.
 */
package com.dravonor.react;

public enum LoadType {
    LOCAL, ASSETS, FILE;
}
