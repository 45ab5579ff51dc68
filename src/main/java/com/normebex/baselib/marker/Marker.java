package com.normebex.baselib.marker;

/**
 * Marks a class as a view model's data source (repository/model).
 */
public interface Marker {
}
