/*
 * LayoutInflater whose clones, made by cloneInContext, are new instances of this same class bound
 * to the given context.
 */
package com.normebex.baselib;

import android.content.Context;
import android.view.LayoutInflater;

public class ContextCloningInflater extends LayoutInflater {
    public ContextCloningInflater(Context context) {
        super(context);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new ContextCloningInflater(newContext);  // 使用新的Context创建新的实例
    }
}
