package com.dravonor.widget.tabLayout.interfaces;

/**
 * An item that supplies its own tab title.
 */
public interface Buildable {
    String build();
}
