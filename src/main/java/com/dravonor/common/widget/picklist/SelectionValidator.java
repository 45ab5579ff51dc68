package com.dravonor.common.widget.picklist;

/**
 * 选择验证器接口，用于控制选择行为
 */
public interface SelectionValidator {
    /**
     * 检查是否允许进行选择操作
     * @param currentSelectedCount 当前已选择的数量
     * @param isAddingSelection 是否是添加选择（true）或取消选择（false）
     * @return 是否允许进行此次选择操作
     */
    boolean isSelectable(int currentSelectedCount, boolean isAddingSelection);
}
