/*
 * Immutable description of one bottom tab: a navigation graph resource, its start destination id,
 * and the icon and name resources. All four are int ids fixed at construction.
 */
package com.dravonor.common.service;

/**
 * 底部tab模块：导航图、起始页、tab图标、tab名称
 */
public class ModuleEntry {
    private final int navigationResId;
    private final int destinationId;
    private final int iconResId;
    private final int nameResId;

    public ModuleEntry(int navigationResId, int destinationId, int iconResId, int nameResId) {
        this.navigationResId = navigationResId;
        this.destinationId = destinationId;
        this.iconResId = iconResId;
        this.nameResId = nameResId;
    }

    public int getNavigationResId() {
        return navigationResId;
    }

    public int getDestinationId() {
        return destinationId;
    }
}
