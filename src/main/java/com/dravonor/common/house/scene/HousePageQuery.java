/*
 * Carries a house ID with a page number and page size for a paged query scoped to one house.
 */
package com.dravonor.common.house.scene;

public class HousePageQuery {
    private long houseId;
    private long pageNo;
    private long pageSize;

    public HousePageQuery(long houseId, long pageNo, long pageSize) {
        this.houseId = houseId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public long getHouseId() {
        return houseId;
    }

    public long getPageNo() {
        return pageNo;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
}
