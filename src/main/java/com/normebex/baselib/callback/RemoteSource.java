package com.normebex.baselib.callback;

/**
 * Marks a repository's remote data source.
 */
public interface RemoteSource {
}
