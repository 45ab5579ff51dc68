package com.dravonor.common.widget.picklist;

import com.dravonor.common.databinding.LayoutPickListItemBinding;

import java.util.Set;

/**
 * 选择列表回调
 */
public interface PickListCallback<T> {

    /**
     * 获取初始选择的位置
     */
    Set<Integer> getInitialPositions();

    /**
     * 是否是单选
     * @return true-只能选择一个 /false-可以选择多个
     */
    boolean isSingleChoice();

    /**
     * 初始化view视图
     */
    void initItemView(LayoutPickListItemBinding view);

    /**
     * 获取item文本显示
     */
    String getItemText(T model);
}
