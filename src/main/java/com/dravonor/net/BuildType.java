/*
 * Three constants, Dev, Test and Release, carrying no data.
 */
package com.dravonor.net;

public enum BuildType {
    Dev, Test, Release
}
