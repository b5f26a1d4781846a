/*
 * Loads a paged list of must-see houses through SynchronizationHelper and passes results to an
 * IFollow view, and also fetches house or office-building detail on demand. queryHouse0ByLimit
 * resets all state and fetches page 1, and MoreHouse0ByLimit appends the next page; both read
 * currentPage, which advances only after a page that returned rows. houseList keeps the raw rows
 * in server order, while handleHouseList is the processed list. For query types 0 and 1 groupList
 * rebuilds it into date header rows, each followed by its houses; otherwise it is the very same
 * list object as houseList. Callbacks run on the Android main thread, and each request shows a
 * loading dialog that is dismissed on completion or error.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.os.Build;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.response.BuildingInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FollowController extends BaseController<IFollow> {
    /**
     * Set in bindView and used by every callback; the detail queries cast it to BaseActivity, so
     * the view given to the constructor must be an activity.
     */
    IFollow iView;
    /**
     * Next page to request: reset to 1 by queryHouse0ByLimit and incremented after each non-empty
     * page, so it reads 2 once the first page has arrived.
     */
    public int currentPage = 1;//当前页码
    List<Houses> houseList = new ArrayList<>();//全部房屋数据
    List<Houses> handleHouseList = new ArrayList<>();//处理过的数据

    public FollowController(IFollow iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void bindView(IFollow iBaseView) {
        this.iView = iBaseView;
    }


    /**
     * 必看房源：查询第一页（查询方式为0或1时按时间分组）
     */
    public void queryHouse0ByLimit(int mustType, int queryType) {
        // Both lists are emptied before the request, so an empty or failed response leaves no rows
        // from an earlier query in place.
        houseList.clear();
        handleHouseList.clear();
        iView.showLoadingDialog();
        currentPage = 1;
        Map<String, Object> map = new HashMap<>();
        // Only query types 0 and 1 send "operate"; for type 0 with mustType 3 the map is
        // {operate=3, currentPage=1, pageSize=10}.
        if (queryType == 0 || queryType == 1) {
            map.put("operate", mustType);
        }
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        SynchronizationHelper.queryHouse0ByLimit(map, queryType).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
                // The lists were already emptied, so the view refreshes to the empty list.
                iView.setFollowList();
            }

            @Override
            public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                if (re.getData() != null && re.getData().getList() != null) {
                    // The field now refers to the response's own list, so pages added later by
                    // MoreHouse0ByLimit go into that list object.
                    houseList = re.getData().getList();

                    if (queryType == 0 || queryType == 1) {
                        groupList();
                    } else {
                        // Same object, not a copy: later appends to houseList show up in
                        // handleHouseList as well.
                        handleHouseList = houseList;
                    }

                }
                // When the response had no list, houseList is still the cleared list, so the page
                // stays at 1 and the next load asks for page 1 again.
                if (houseList.size() > 0) {
                    currentPage++;
                }
                // Called even when the response carried no list, so the view refreshes to an empty
                // list in that case.
                iView.setFollowList();
            }
        });
    }

    /**
     * 根据时间对list分组
     */
    public void groupList() {
        // Groups houses by their exact createTime string, so two houses fall into one group only
        // if their strings match.
        List<List<Houses>> groupList = new ArrayList<>();
        // Streams and Collectors need API 24 (N); older devices skip grouping and use houseList
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // groupingBy collects into a map whose iteration order is not the time order, which is
            // why the groups are sorted afterwards.
            houseList.stream().collect(Collectors.groupingBy(Houses::getCreateTime,
                    Collectors.toList()))
                    .forEach((createTime, sameTimeHouses) -> {
                        groupList.add(sameTimeHouses);
                    });

            if (groupList.size() > 0) {
                // The display list is rebuilt from the whole houseList on every call, so after
                // appending a page all pages are regrouped.
                handleHouseList.clear();
                // Orders groups newest first by parsing the first item's createTime with
                // Constant.format4: it returns 1 when o1 is earlier, 0 on the same date, otherwise
                // -1; when a date fails to parse, the createTime strings are compared instead.
                Collections.sort(groupList, new Comparator<List<Houses>>() {
                    @Override
                    public int compare(List<Houses> o1, List<Houses> o2) {
                        Date date1;
                        Date date2;
                        try {
                            date1 = Constant.format4.parse(o1.get(0).getCreateTime());
                            date2 = Constant.format4.parse(o2.get(0).getCreateTime());
                            if (date1.before(date2)) {
                                return 1;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return o2.get(0).getCreateTime().compareTo(o1.get(0).getCreateTime());
                        }
                        return date1.equals(date2) ? 0 : -1;
                    }
                });

                for (int i = 0; i < groupList.size(); i++) {
                    // A header row is a Houses built from only the createTime. Example: group A at
                    // 09:00 with a1, a2 and group B at 10:00 with b1 give [header B, b1, header A,
                    // a1, a2].
                    handleHouseList.add(new Houses(groupList.get(i).get(0).getCreateTime()));
                    for (int j = 0; j < groupList.get(i).size(); j++) {
                        handleHouseList.add(groupList.get(i).get(j));
                    }
                }
            }
        } else {
            handleHouseList = houseList;
        }
    }


    /**
     * 必看房源：加载下一页
     */
    public void MoreHouse0ByLimit(int type, int queryType) {
        // Unlike the first-page query, nothing is cleared here; the request uses whatever
        // currentPage holds.
        iView.showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        if (queryType == 0 || queryType == 1) {
            map.put("operate", type);
        }
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        SynchronizationHelper.queryHouse0ByLimit(map, queryType).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
                // Ends the load-more state without marking the end of the data, so the same page
                // can be asked for again.
                iView.moreAdapter(true);
            }

            @Override
            public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                // Only a non-empty page is appended and regrouped; an empty or missing list calls
                // moreAdapter(false) so the view knows there is no more data.
                if (re.getData() != null && re.getData().getList() != null && re.getData().getList().size() > 0) {
                    for (int i = 0; i < re.getData().getList().size(); i++) {
                        houseList.add(re.getData().getList().get(i));
                    }
                    if (queryType == 0 || queryType == 1) {
                        groupList();
                    } else {
                        handleHouseList = houseList;
                    }
                    // The page advances only after a success, so a failed or empty load will ask
                    // for the same page again next time.
                    currentPage++;
                    iView.moreAdapter(true);
                } else {
                    iView.moreAdapter(false);
                }
            }
        });
    }

    /**
     * 根据houseId查询详情
     */
    public void selectHouseInfo(int houseId) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectHousesInfo(houseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<HouseInfoResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseTemplate<HouseInfoResponse> re) {
                // houseInfoData is called only when MyUtils.resultsError, given the activity, code
                // and message, returns true; a null response is skipped.
                if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                    iView.houseInfoData(re.getData(), houseId);
                }

            }
        });
    }


    /**
     * 根据写字楼id查询
     */
    public void selectBuildingDetail(int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectOfficeBuilding(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<BuildingInfoResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<BuildingInfoResponse> re) {
                if (re != null && MyUtils.resultsError((BaseActivity) iView, re.getCode(), re.getMessage())) {
                    // Only the office building part of the response data is passed on, together
                    // with the id that was queried.
                    iView.buildingInfoData(re.getData().getOfficeBuilding(), id);
                }
            }
        });
    }


}
