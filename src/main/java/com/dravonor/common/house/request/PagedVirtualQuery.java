/*
 * Carries a page number and page size, plus an optional virtual ID, for a paged query.
 */
package com.dravonor.common.house.request;

public class PagedVirtualQuery {
    private long pageNo;
    private long pageSize;
    private String virtualId;

    /**
     * This form leaves virtualId null, so getVirtualId returns null until setVirtualId is called.
     */
    public PagedVirtualQuery(long pageNo, long pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public PagedVirtualQuery(long pageNo, long pageSize, String virtualId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.virtualId = virtualId;
    }

    public long getPageNo() {
        return pageNo;
    }

    public long getPageSize() {
        return pageSize;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
