/*
 * Holds a static bind method whose body is empty, so calling it has no effect.
 */
package com.dravonor.common.widget.picklist;

import com.dravonor.common.databinding.LayoutPickListItemBinding;

/**
 * 选择列表绑定器
 */
public final class PickListBinder {

    public static <T> void bind(PickListCallback<T> callback,LayoutPickListItemBinding item) {
    }
}
