/*
 * Carries the filters and paging for a ranking list query: a district name, rent and
 * expandable-count bounds, a ranking name, and a page number and page size. Setters store values
 * exactly as given, and the public fields allow the same reads and writes directly.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/*
榜单筛选及列表数据
 */
public class RankListRequest {
    public String businessDistrictName;//商圈名
    public int startRent;
    /**
     * No code here keeps startRent at or below endRent. A caller passing 500 and 200 gets both
     * stored unchanged, and the same holds for startExten and endExten.
     */
    public int endRent;//租金最小值、最大值
    public int startExten;
    public int endExten;//可扩展数量最小值、最大值
    public String rankingName;//榜单名称
    /**
     * When never set, both paging ints are 0 and the two String fields are null.
     */
    public int currentPage;//当前页
    public int pageSize;//分页大小

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public int getStartRent() {
        return startRent;
    }

    public void setStartRent(int startRent) {
        this.startRent = startRent;
    }

    public int getEndRent() {
        return endRent;
    }

    public void setEndRent(int endRent) {
        this.endRent = endRent;
    }

    public int getStartExten() {
        return startExten;
    }

    public void setStartExten(int startExten) {
        this.startExten = startExten;
    }

    public int getEndExten() {
        return endExten;
    }

    public void setEndExten(int endExten) {
        this.endExten = endExten;
    }

    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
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
}
