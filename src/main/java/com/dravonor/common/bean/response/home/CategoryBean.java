/*
 * Plain data holder for a product category: an id, a name and a parentId, the products filed under
 * it, and child categories of the same type, so categories nest into a tree.
 */
package com.dravonor.common.bean.response.home;

import java.util.List;

public class CategoryBean {
    protected String categoryId;
    protected String categoryName;
    protected String parentId;
    protected List<ProductBean> products;
    /**
     * Each child is itself a CategoryBean, so walking the tree means recursing through
     * getChildren. The list is null until set.
     */
    private List<CategoryBean> children;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryBean> getChildren() {
        return children;
    }

    public String getParentId() {
        return parentId;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChildren(List<CategoryBean> children) {
        this.children = children;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }
}
