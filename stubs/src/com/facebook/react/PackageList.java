// Stand-in for the PackageList that React Native's autolinking generates: this app links no third-party RN packages.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
    private final ReactNativeHost reactNativeHost;

    public PackageList(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    /** A new mutable list on each call, so callers may add their own packages. */
    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
