/*
 * No-argument callback a UDP discoverer calls after reaching its send limit.
 */
package com.dravonor.home.udp;

public interface CompletionListener {
    void onFinished();
}
