/*
 * Holds LXReactFragment's fully qualified class name as a shared constant.
 */
package com.dravonor.react;

public interface ReactFragmentKeys {
    String FRAGMENT_CLASS_NAME = LXReactFragment.class.getName();
}
