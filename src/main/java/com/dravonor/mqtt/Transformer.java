/*
 * Single-method contract that maps a value to another value of the same type.
 */
package com.dravonor.mqtt;

public interface Transformer<T> {

    T transform(T data);
}
