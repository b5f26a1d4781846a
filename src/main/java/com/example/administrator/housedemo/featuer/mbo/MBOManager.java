/*
 * Builds RxJava 1 Observables for the app's server calls by delegating to the object returned by
 * MBOService.getMBOService(). Each method shifts subscribing onto the io scheduler and delivery
 * onto the Android main thread. Most methods either pass the caller's request object or map
 * straight through, or pack one to three arguments into a fresh HashMap under fixed keys; many
 * also pass the token read from DataProviderFactory.getToken(). Several take an int or String
 * selector and choose between two to four service methods that share one result type. The class
 * holds no fields, so its methods can be called in any order; each caller subscribes and handles
 * results and errors itself.
 */
package com.example.administrator.housedemo.featuer.mbo;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
import com.example.administrator.housedemo.featuer.mbo.request.FreemarkerRequest;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.request.OthRequest;
import com.example.administrator.housedemo.featuer.mbo.request.ProblemRequest;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UploadBuildingRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UploadHousesInfoRequest;
import com.example.administrator.housedemo.featuer.mbo.response.AccidListResponse;
import com.example.administrator.housedemo.featuer.mbo.response.BuildingInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;
import com.example.administrator.housedemo.featuer.mbo.response.HeadPictureResponse;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.LeaseBuildingResponse;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MetroLineResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;
import com.example.administrator.housedemo.featuer.mbo.response.RankListResponse;
import com.example.administrator.housedemo.featuer.mbo.response.RankSearchResponse;
import com.example.administrator.housedemo.featuer.mbo.response.SearchResponse;
import com.example.administrator.housedemo.featuer.mbo.response.SendLogResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSelectInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UserInfoResponse;
import com.example.administrator.housedemo.featuer.server.MBOService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Every method here ends with the same chain: subscribeOn(Schedulers.io()) so the act of
 * subscribing, and any blocking work it starts, runs off the main thread, then
 * observeOn(AndroidSchedulers.mainThread()) so onNext, onError and onCompleted reach subscribers
 * on the main thread, where views may be updated.
 */
public class MBOManager {


    /**
     * The caller's map is forwarded unchanged, so the caller must supply every key the endpoint
     * expects; no token is attached.
     */
    public static Observable<ResponseTemplate<String>> sendCodeSms(Map<String, Object> map) {
        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().sendCodeSms(map);

        // The order of these two operators matters: subscribeOn may sit anywhere and still moves
        // the upstream work, but anything placed after observeOn, including the doOnNext that
        // follows, runs on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * Like sendCodeSms, this forwards the caller's map as is and attaches no token.
     */
    public static Observable<ResponseTemplate<LoginResponse>> quickLogin(Map<String, Object> map) {
        Observable<ResponseTemplate<LoginResponse>> observable =
                MBOService.getMBOService().quickLogin(map);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<LoginResponse>>() {
                    @Override
                    public void call(ResponseTemplate<LoginResponse> re) {

                    }
                });
    }

    /**
     * Takes no arguments, so the service call is made with nothing from the caller and no token.
     */
    public static Observable<ResponseTemplate<HeadPictureResponse>> getAppletHeadPicture() {
        Observable<ResponseTemplate<HeadPictureResponse>> observable =
                MBOService.getMBOService().getAppletHeadPicture();

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<HeadPictureResponse>>() {
                    @Override
                    public void call(ResponseTemplate<HeadPictureResponse> re) {

                    }
                });
    }

    /**
     * Shares the MustSeeHousesRequest type with selectMustSeeHouses and the other list queries
     * below, but returns an OfficeBuildingResponse rather than a MustSeeHousesResponse.
     */
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectOfficeBuildingList(MustSeeHousesRequest request) {
        Observable<ResponseTemplate<OfficeBuildingResponse>> observable =
                MBOService.getMBOService().selectOfficeBuildingList(request);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<OfficeBuildingResponse>>() {
                    @Override
                    public void call(ResponseTemplate<OfficeBuildingResponse> re) {

                    }
                });
    }

    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectMustSeeHouses(MustSeeHousesRequest request) {
        Observable<ResponseTemplate<MustSeeHousesResponse>> observable =
                MBOService.getMBOService().selectMustSeeHouses(request);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * Picks between two list endpoints with the same result type by comparing type with the first
     * entry of Constant.houseBuildingType.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectAllHouses(String type, MustSeeHousesRequest request) {

        Observable<ResponseTemplate<MustSeeHousesResponse>> observable;
        // The comparison is case-sensitive and exact, and any other string, including one that
        // differs only in case, goes to getBuildingList; a null type throws NullPointerException
        // here, before any service call is made.
        if (type.equals(Constant.houseBuildingType[0])) {
            observable = MBOService.getMBOService().selectAllHouses(request);
        } else {
            // This is the overload of getBuildingList that takes the request object;
            // getBuildingList(String, int) further down reaches a separate overload that takes a
            // map.
            observable = MBOService.getMBOService().getBuildingList(request);
        }

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * Wraps the int id in a new map under the key "id", so the boxed Integer is what the service
     * receives.
     */
    public static Observable<ResponseTemplate<HouseInfoResponse>> selectHousesInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        // The token is read when this method runs, not when the Observable is subscribed, so a
        // token that changes in between is not picked up; the same holds for every method that
        // calls getToken().
        Observable<ResponseTemplate<HouseInfoResponse>> observable =
                MBOService.getMBOService().selectHousesInfo(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<HouseInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<HouseInfoResponse> re) {

                    }
                });
    }

    /**
     * Another MustSeeHousesRequest query; the request is passed through untouched and no token is
     * added.
     */
    public static Observable<ResponseTemplate<LeaseBuildingResponse>> selectLeaseBuilding(MustSeeHousesRequest request) {
        Observable<ResponseTemplate<LeaseBuildingResponse>> observable =
                MBOService.getMBOService().selectLeaseBuilding(request);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<LeaseBuildingResponse>>() {
                    @Override
                    public void call(ResponseTemplate<LeaseBuildingResponse> re) {

                    }
                });
    }

    /**
     * Same request type and result type as selectMustSeeHouses, forwarded to a different service
     * method.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectNearlist(MustSeeHousesRequest request) {
        Observable<ResponseTemplate<MustSeeHousesResponse>> observable =
                MBOService.getMBOService().selectNearlist(request);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * Counterpart of selectNearlist that returns OfficeBuildingResponse instead of
     * MustSeeHousesResponse.
     */
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectNearbyOfficeBuilding(MustSeeHousesRequest request) {
        Observable<ResponseTemplate<OfficeBuildingResponse>> observable =
                MBOService.getMBOService().selectNearbyOfficeBuilding(request);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<OfficeBuildingResponse>>() {
                    @Override
                    public void call(ResponseTemplate<OfficeBuildingResponse> re) {

                    }
                });
    }

    /**
     * Builds its map the same way as selectHousesInfo, a single "id" entry plus the token, but
     * calls a different service method and returns BuildingInfoResponse.
     */
    public static Observable<ResponseTemplate<BuildingInfoResponse>> selectOfficeBuilding(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        Observable<ResponseTemplate<BuildingInfoResponse>> observable =
                MBOService.getMBOService().selectOfficeBuilding(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<BuildingInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<BuildingInfoResponse> re) {

                    }
                });
    }

    /**
     * The result is a template holding a list of RankTypeName, so subscribers unpack one level to
     * reach the list.
     */
    public static Observable<ResponseTemplate<List<RankTypeName>>> rankTypeName() {
        Observable<ResponseTemplate<List<RankTypeName>>> observable =
                MBOService.getMBOService().rankTypeName();

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<RankTypeName>>>() {
                    @Override
                    public void call(ResponseTemplate<List<RankTypeName>> re) {

                    }
                });
    }

    /**
     * The result is a template nested inside a template, so subscribers must unpack two levels
     * before reaching the list of RankSearchResponse.
     */
    public static Observable<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>> rankSearch() {
        Observable<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>> observable =
                MBOService.getMBOService().rankSearch();

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>>() {
                    @Override
                    public void call(ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>> re) {

                    }
                });
    }

    /**
     * The RankListRequest is forwarded as is and no token is added.
     */
    public static Observable<ResponseTemplate<RankListResponse>> getRankList(RankListRequest request) {
        Observable<ResponseTemplate<RankListResponse>> observable =
                MBOService.getMBOService().getRankList(request);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<RankListResponse>>() {
                    @Override
                    public void call(ResponseTemplate<RankListResponse> re) {

                    }
                });
    }

    /**
     * Sends one file as a multipart part; the body is built around the File, and OkHttp reads the
     * file's bytes when the request body is written, so a missing or unreadable file shows up as
     * an error on the Observable rather than here.
     */
    public static Observable<ResponseTemplate<String>> uploadFile(File file) {
        // The media type string is fixed and well formed, so MediaType.parse returns a usable
        // value for it.
        RequestBody requestBody = RequestBody.create(MediaType. parse("multipart/form-data;charset=UTF-8"), file);
//filename用来开代表文件名字，代表起名字,进行了url 编码,防止中文乱码
        String filename = null;
        try {
            // URLEncoder uses form encoding: for example a name "a b.txt" becomes "a+b.txt", and
            // each non-ASCII character becomes its UTF-8 bytes written as %XX escapes.
            filename = URLEncoder.encode(file.getName(),"utf-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms always support UTF-8, so this branch does not run in practice; if it
            // did, filename would stay null and be passed on to createFormData as null.
            e.printStackTrace();
        }
        // "file" is the form field name under which the part is sent, and filename is sent as the
        // part's file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filename, requestBody);

        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().uploadFile(body);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * Passes the String argument straight through together with the token; nothing is checked or
     * encoded first.
     */
    public static Observable<ResponseTemplate<String>> uploadHead(String url) {

        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().uploadHead(url, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * Sends the int type in a new map under the key "type", together with the token.
     */
    public static Observable<ResponseTemplate<String>> freemarker(int type) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().freemarker(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * Takes no arguments: the user id and the token both come from DataProviderFactory and are
     * read when this method runs, so it reflects whoever is stored at that moment.
     */
    public static Observable<ResponseTemplate<UserInfoResponse>> getUserInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", DataProviderFactory.getUserId());
        Observable<ResponseTemplate<UserInfoResponse>> observable =
                MBOService.getMBOService().getUserInfo(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<UserInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<UserInfoResponse> re) {

                    }
                });
    }

    /**
     * Routes one caller-built map to one of four query endpoints by type: 0 to
     * queryBuildingByLimit, 1 to queryHouse0ByLimit, 2 to selectPostOffice, and any other value,
     * such as 3, 5 or -1, to selectPostHouses. Only the type 1 branch matches the method's name.
     * Each branch adds the token.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> queryHouse0ByLimit(Map<String, Object> map, int type) {

        Observable<ResponseTemplate<MustSeeHousesResponse>> observable;
        if (type == 0) {
            observable = MBOService.getMBOService().queryBuildingByLimit(map, DataProviderFactory.getToken());
        } else if (type == 1) {
            observable = MBOService.getMBOService().queryHouse0ByLimit(map, DataProviderFactory.getToken());
        } else if (type == 2) {
            observable = MBOService.getMBOService().selectPostOffice(map, DataProviderFactory.getToken());
        } else{
            observable = MBOService.getMBOService().selectPostHouses(map, DataProviderFactory.getToken());
        }

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * The OthRequest is forwarded untouched together with the token.
     */
    public static Observable<ResponseTemplate<String>> uploadOthRequest(OthRequest request) {

        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().uploadOthRequest(request, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * Unlike selectHousesInfo and selectOfficeBuilding, this sends its "id" map without a token.
     */
    public static Observable<ResponseTemplate<CompanyIntroResponse>> getCompanyIntro(int id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<ResponseTemplate<CompanyIntroResponse>> observable =
                MBOService.getMBOService().getCompanyIntro(map);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<CompanyIntroResponse>>() {
                    @Override
                    public void call(ResponseTemplate<CompanyIntroResponse> re) {

                    }
                });
    }

    /**
     * Returns the same response type as getAppletHeadPicture, from a different service method,
     * with no arguments and no token.
     */
    public static Observable<ResponseTemplate<HeadPictureResponse>> getDecorate() {

        Observable<ResponseTemplate<HeadPictureResponse>> observable =
                MBOService.getMBOService().getDecorate();

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<HeadPictureResponse>>() {
                    @Override
                    public void call(ResponseTemplate<HeadPictureResponse> re) {

                    }
                });
    }

    /**
     * Chooses the browse-log operation by type: 1 inserts, 2 calls isLightBrowseLog, and every
     * other value, for example 0 or 3, deletes. The same caller map and token go to whichever
     * branch runs.
     */
    public static Observable<ResponseTemplate<String>> insertBrowseLog(int type, Map<String, Object> map) {

        Observable<ResponseTemplate<String>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().insertBrowseLog(map, DataProviderFactory.getToken());
        } else if (type == 2) {
            observable = MBOService.getMBOService().isLightBrowseLog(map, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().deleteBrowseLog(map, DataProviderFactory.getToken());
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * Unlike the other methods, this returns an Observable of a plain String rather than a
     * ResponseTemplate, so subscribers get the body as it arrives. browseId is sent under the key
     * "browseId" along with the token.
     */
    public static Observable<String> housesIsConBrowseLog(int type, int browseId) {

        Map<String, Object> map = new HashMap<>();
        map.put("browseId", browseId);

        Observable<String> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().housesIsConBrowseLog(map, DataProviderFactory.getToken());
        }else {
            observable = MBOService.getMBOService().housesIsConBrowseLog(map, DataProviderFactory.getToken());
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String re) {

                    }
                });
    }

    /**
     * The search word is placed under the key "word" as is, with no trimming or encoding here, and
     * the token is added.
     */
    public static Observable<ResponseTemplate<SearchResponse>> searchKey(String word) {
        Map<String, Object> map = new HashMap<>();
        map.put("word", word);


        Observable<ResponseTemplate<SearchResponse>> observable =
                MBOService.getMBOService().searchKey(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<SearchResponse>>() {
                    @Override
                    public void call(ResponseTemplate<SearchResponse> re) {

                    }
                });
    }

    /**
     * The caller's map goes through unchanged with the token, and the result is the same
     * MustSeeHousesResponse used by the list queries above.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> searchList(Map<String, Object> map) {

        Observable<ResponseTemplate<MustSeeHousesResponse>> observable =
                MBOService.getMBOService().searchList(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * The ProblemRequest is forwarded as is with the token.
     */
    public static Observable<ResponseTemplate<String>> insertProblem(ProblemRequest request) {

        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().insertProblem(request, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * buildingName goes under the key "buildingName"; type 1 queries getHouseList, and any other
     * type queries the map overload of getBuildingList. Both return a list of
     * UploadSearchResponse, and neither is given a token.
     */
    public static Observable<ResponseTemplate<List<UploadSearchResponse>>> getBuildingList(String buildingName, int type) {

        Map<String, Object> map = new HashMap<>();
        map.put("buildingName", buildingName);

        Observable<ResponseTemplate<List<UploadSearchResponse>>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().getHouseList(map);
        } else {
            observable = MBOService.getMBOService().getBuildingList(map);
        }

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<UploadSearchResponse>>>() {
                    @Override
                    public void call(ResponseTemplate<List<UploadSearchResponse>> re) {

                    }
                });
    }

    /**
     * Takes no arguments and sends no token; the result is a single UploadSelectInfoResponse.
     */
    public static Observable<ResponseTemplate<UploadSelectInfoResponse>> getUploadSelectInfo() {

        Observable<ResponseTemplate<UploadSelectInfoResponse>> observable =
                MBOService.getMBOService().getUploadSelectInfo();

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<UploadSelectInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<UploadSelectInfoResponse> re) {

                    }
                });
    }

    /**
     * state selects the operation: 1 inserts a new record, and any other value, for example 0 or
     * 2, updates an existing one with the same request object. Both carry the token.
     */
    public static Observable<ResponseTemplate<String>> insertHousesInfo(UploadHousesInfoRequest request, int state) {

        Observable<ResponseTemplate<String>> observable;

        if (state == 1) {
            observable = MBOService.getMBOService().insertHousesInfo(request, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().updateHousesInfo(request, DataProviderFactory.getToken());
        }

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * type 1 fetches the park list, and any other value fetches the business-district list; both
     * return lists of SelectInfo and send no arguments and no token.
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getUploadBuildingList(int type) {

        Observable<ResponseTemplate<List<SelectInfo>>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().getParkList();
        } else {
            observable = MBOService.getMBOService().getBusinessDistrictList();
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void call(ResponseTemplate<List<SelectInfo>> re) {

                    }
                });
    }

    /**
     * cityId goes under the key "cityId" with no token, and the result is a list of
     * MetroLineResponse.
     */
    public static Observable<ResponseTemplate<List<MetroLineResponse>>> getMetroList(int cityId) {

        Map<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);

        Observable<ResponseTemplate<List<MetroLineResponse>>> observable =
                MBOService.getMBOService().getMetroList(map);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<MetroLineResponse>>>() {
                    @Override
                    public void call(ResponseTemplate<List<MetroLineResponse>> re) {

                    }
                });
    }

    /**
     * Follows the same rule as insertHousesInfo: state 1 inserts, and any other value updates with
     * the same UploadBuildingRequest and the token.
     */
    public static Observable<ResponseTemplate<String>> insertBuildingInfo(UploadBuildingRequest request, int state) {

        Observable<ResponseTemplate<String>> observable;

        if (state == 1) {
            observable = MBOService.getMBOService().insertBuildingInfo(request, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().updateBuildingInfo(request, DataProviderFactory.getToken());
        }

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * The district name goes under the key "businessDistrictName" with no token; a null name is
     * stored as a null value, which HashMap permits.
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getBusinessList(String businessDistrictName) {

        Map<String, Object> map = new HashMap<>();
        map.put("businessDistrictName", businessDistrictName);

        Observable<ResponseTemplate<List<SelectInfo>>> observable =
                MBOService.getMBOService().getBusinessList(map);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void call(ResponseTemplate<List<SelectInfo>> re) {

                    }
                });
    }

    /**
     * Sends the id under "id" without a token, unlike selectHousesInfo, and returns the list-style
     * MustSeeHousesResponse rather than HouseInfoResponse.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectHousesById(int id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        Observable<ResponseTemplate<MustSeeHousesResponse>> observable =
                MBOService.getMBOService().selectHousesById(map);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * The only method whose template carries an Integer; the ElectronRequest is forwarded as is
     * with the token.
     */
    public static Observable<ResponseTemplate<Integer>> insertElectron(ElectronRequest request) {

        Observable<ResponseTemplate<Integer>> observable =
                MBOService.getMBOService().insertElectron(request, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<Integer>>() {
                    @Override
                    public void call(ResponseTemplate<Integer> re) {

                    }
                });
    }

    /**
     * Sends the id under "id" with the token and returns one SendLogResponse.
     */
    public static Observable<ResponseTemplate<SendLogResponse>> selectSendLog(int id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        Observable<ResponseTemplate<SendLogResponse>> observable =
                MBOService.getMBOService().selectSendLog(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<SendLogResponse>>() {
                    @Override
                    public void call(ResponseTemplate<SendLogResponse> re) {

                    }
                });
    }

    /**
     * The UpdateSendLogRequest is forwarded as is with the token; the result is a template holding
     * a String.
     */
    public static Observable<ResponseTemplate<String>> updateSendLog(UpdateSendLogRequest request) {

        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().updateSendLog(request, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * nickName goes under the key "nickName" with no token, and the result is a list of
     * AccidListResponse.
     */
    public static Observable<ResponseTemplate<List<AccidListResponse>>> selectAccIdList(String nickName) {

        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);

        Observable<ResponseTemplate<List<AccidListResponse>>> observable =
                MBOService.getMBOService().selectAccIdList(map);

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<AccidListResponse>>>() {
                    @Override
                    public void call(ResponseTemplate<List<AccidListResponse>> re) {

                    }
                });
    }

    /**
     * Copies three getters from the request into a new map under the keys "sort", "housesId" and
     * "accidMessage" instead of sending the request object itself. A null request throws
     * NullPointerException here, while a null field is stored as a null value in the map, which
     * HashMap accepts.
     */
    public static Observable<ResponseTemplate<String>> freemarkerConnect(FreemarkerRequest request) {

        Map<String, Object> map = new HashMap<>();
        map.put("sort", request.getSort());
        map.put("housesId", request.getHousesId());
        map.put("accidMessage", request.getAccidMessage());

        // Only these three fields reach the service together with the token; any other data the
        // FreemarkerRequest holds is not sent.
        Observable<ResponseTemplate<String>> observable =
                MBOService.getMBOService().freemarkerConnect(map, DataProviderFactory.getToken());

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }
    
}
