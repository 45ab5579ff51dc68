/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravonor.mine.view;

public class EmptyPlaceholder {
}
