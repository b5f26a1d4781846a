/*
 * Loads three kinds of home page data: header pictures, must-see houses and office buildings. Each
 * result is kept in a field before the IHomePage view is told to redraw that part. Every request
 * runs through SynchronizationHelper, delivers on the main thread, and is accepted only when
 * MyUtils.resultsError returns true for the reply's code and message. The view must be a
 * BaseFragment, because its context is taken by casting iView. The house and building requests
 * show a loading dialog and dismiss it on completion or error; the picture request shows none.
 */
package com.example.administrator.housedemo.view.home_page;

import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.HeadPictureResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HomePageController extends BaseController<IHomePage> {

    /**
     * Set only by bindView; all three requests dereference it and cast it.
     */
    IHomePage iView;

    /**
     * Each list is emptied when its request starts and then replaced by the reply's list object,
     * not filled. A reference taken before a reply keeps pointing at the emptied old list.
     */
    public List<String> pictureList = new ArrayList<>();
    List<Houses> housesList = new ArrayList<>();
    List<OfficeBuilding> buildingList = new ArrayList<>();

    public HomePageController(IHomePage iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void bindView(IHomePage iBaseView) {
        iView = iBaseView;
    }

    public void getAppletHeadPicture() {
        // Cleared before the request, so if the reply fails or is rejected the field stays an
        // empty list.
        pictureList.clear();
        SynchronizationHelper.getAppletHeadPicture().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<HeadPictureResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseTemplate<HeadPictureResponse> headPictureResponseResponseTemplate) {
                if (headPictureResponseResponseTemplate != null) {
                    // The cast throws ClassCastException if the view is not a BaseFragment; the
                    // data is applied only when resultsError returns true.
                    if (MyUtils.resultsError(((BaseFragment) iView).getContext(), headPictureResponseResponseTemplate.getCode(), headPictureResponseResponseTemplate.getMessage())) {
                        // The field now points to the reply's own list, and initViewPager is
                        // called after that.
                        pictureList = headPictureResponseResponseTemplate.getData().getPictureList();
                        iView.initViewPager();
                    }
                }
            }
        });
    }

    public void selectMustSeeHouses(MustSeeHousesRequest mustSeeHousesRequest) {
        housesList.clear();
        iView.showLoadingDialog();
        // The dialog is shown before subscribing and dismissed in both onCompleted and onError. A
        // reply that fails the checks still closes the dialog when the stream completes.
        SynchronizationHelper.selectMustSeeHouses(mustSeeHousesRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {

                iView.disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<MustSeeHousesResponse> responseTemplate) {
                // All four checks must pass before housesList is replaced: non-null template,
                // resultsError true, non-null data and non-null list. Otherwise the list stays
                // empty from the clear above.
                if (responseTemplate != null
                        && MyUtils.resultsError(((BaseFragment) iView).getContext(), responseTemplate.getCode(), responseTemplate.getMessage())
                        && responseTemplate.getData() != null && responseTemplate.getData().getList() != null) {
                    housesList = responseTemplate.getData().getList();
                    iView.setLikeHouseData();
                }
            }
        });
    }

    /**
     * Same flow as selectMustSeeHouses and the same request type, but the reply holds office
     * buildings, which go into buildingList and are reported through setBuildingData.
     */
    public void selectOfficeBuildingList(MustSeeHousesRequest mustSeeHousesRequest) {
        buildingList.clear();
        iView.showLoadingDialog();
        SynchronizationHelper.selectOfficeBuildingList(mustSeeHousesRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<OfficeBuildingResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {

                iView.disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<OfficeBuildingResponse> responseTemplate) {
                if (responseTemplate != null
                        && MyUtils.resultsError(((BaseFragment) iView).getContext(), responseTemplate.getCode(), responseTemplate.getMessage())
                        && responseTemplate.getData() != null && responseTemplate.getData().getList() != null) {
                    buildingList = responseTemplate.getData().getList();
                    iView.setBuildingData();
                }
            }
        });
    }
}
