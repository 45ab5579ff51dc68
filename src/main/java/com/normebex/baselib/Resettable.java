/*
 * Declares one reset method for components whose state can be reset.
 */
package com.normebex.baselib;

/**
 * 可重置状态的组件
 */
public interface Resettable {
    void reset();

}
