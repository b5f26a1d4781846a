package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * Paged list request shared by the house and building list endpoints. id is only set for the
 * "nearby"/"lease" lookups, where it names the house or building to look around.
 */
public class MustSeeHousesRequest {

    public int currentPage;//当前页
    public int pageSize;//分页大小
    /**
     * 0 when never set, and 0 is then sent as it is.
     */
    public int id;//房源或楼盘id

    public MustSeeHousesRequest(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
