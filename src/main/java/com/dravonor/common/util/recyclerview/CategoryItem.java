/*
 * Items report whether they open a new group and name the group they belong to.
 */
package com.dravonor.common.util.recyclerview;

/**
 * 列表元素所属的分组信息
 */
public interface CategoryItem {

    boolean newCategory();

    String categoryName();
}
