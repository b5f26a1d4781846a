/*
 * Declares the backend calls as a Retrofit interface: each method binds an HTTP verb and a path
 * relative to the base URL of whichever Retrofit instance creates it. Every method returns an
 * RxJava 1 Observable, so that Retrofit needs an RxJava call adapter, and with the standard
 * adapter nothing is sent until subscription. Requests carry data as a @Body object or map, a
 * @QueryMap of query parameters, or a multipart part, and calls made for a signed-in user also
 * take the token header. Most replies are unwrapped as ResponseTemplate<T>, with T one of the
 * mbo.response classes or an entity list.
 */
package com.example.administrator.housedemo.featuer.server;

import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MBOAPIService {

    /**
     * Sent without the token header, so it works before login; the map is serialized by the
     * Retrofit instance's converter and the reply payload is read as a String.
     */
    @POST("sms/sendCodeSms")
    Observable<ResponseTemplate<String>> sendCodeSms(@Body Map<String,Object> body);

    /**
     * Map entries become query parameters, and Retrofit throws IllegalArgumentException for a null
     * map or a null value in it, so leave absent keys out. A null token omits the header instead
     * of sending it empty; this holds for every token argument below.
     */
    @GET("freemarker/word")
    Observable<ResponseTemplate<String>> freemarker(@QueryMap Map<String,Object> body,@Header("X-haoyouzu-Token") String apiToken);

    @GET("freemarker/connect")
    Observable<ResponseTemplate<String>> freemarkerConnect(@QueryMap Map<String,Object> body,@Header("X-haoyouzu-Token") String apiToken);

    /**
     * Like sendCodeSms it sends no token header, and it is the only call here whose payload is a
     * LoginResponse.
     */
    @POST("appUser/quickLogin")
    Observable<ResponseTemplate<LoginResponse>> quickLogin(@Body Map<String,Object> body);

    /**
     * These four browseLog calls all send a map body plus the token, differing only in path and
     * reply type.
     */
    @POST("browseLog/insert")
    Observable<ResponseTemplate<String>> insertBrowseLog(@Body Map<String,Object> body,@Header("X-haoyouzu-Token") String apiToken);

    /**
     * Unlike its neighbours, the reply is not read through ResponseTemplate, so the caller
     * receives the body as a String and must interpret any status itself.
     */
    @POST("browseLog/housesIsCon")
    Observable<String> housesIsConBrowseLog(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("browseLog/isLight")
    Observable<ResponseTemplate<String>> isLightBrowseLog(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("browseLog/delete")
    Observable<ResponseTemplate<String>> deleteBrowseLog(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * POST with no body: Retrofit sends an empty request body, and one reply fills all nine lists
     * of UploadSelectInfoResponse.
     */
    @POST("typeName/selectInfo")
    Observable<ResponseTemplate<UploadSelectInfoResponse>> getUploadSelectInfo();

    /**
     * Insert and update take the same UploadHousesInfoRequest type and differ only in path, so one
     * request object can feed either call.
     */
    @POST("houses/insertHousesInfo")
    Observable<ResponseTemplate<String>> insertHousesInfo(@Body UploadHousesInfoRequest body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("houses/updateHousesInfo")
    Observable<ResponseTemplate<String>> updateHousesInfo(@Body UploadHousesInfoRequest body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * Reply carries the house details with its Division and SpecialHouses in HouseInfoResponse.
     */
    @GET("houses/selectHousesInfo")
    Observable<ResponseTemplate<HouseInfoResponse>> selectHousesInfo(@QueryMap Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * Payload is a bare list, not a wrapper object, and the call needs no token.
     */
    @GET("userInfo/listAccid")
    Observable<ResponseTemplate<List<AccidListResponse>>> selectAccIdList(@QueryMap Map<String,Object> body);

    @GET("companyIntro/selectOne")
    Observable<ResponseTemplate<CompanyIntroResponse>> getCompanyIntro(@QueryMap Map<String,Object> body);

    @POST("userInfo/userInfo")
    Observable<ResponseTemplate<UserInfoResponse>> getUserInfo(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * The value goes as one String body, not multipart, and how it is encoded is up to the
     * Retrofit instance's converter.
     */
    @POST("userInfo/headerPic")
    Observable<ResponseTemplate<String>> uploadHead(@Body String body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("othRequest/othRequest")
    Observable<ResponseTemplate<String>> uploadOthRequest(@Body OthRequest body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("feedback/insert")
    Observable<ResponseTemplate<String>> insertProblem(@Body ProblemRequest body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * GET variant without parameters; getBusinessList below POSTs a map to a different path but
     * yields the same List<SelectInfo> payload type.
     */
    @GET("businessDistrict/selectBusinessDistrictList")
    Observable<ResponseTemplate<List<SelectInfo>>> getBusinessDistrictList();

    @POST("businessDistrict/BusinessList")
    Observable<ResponseTemplate<List<SelectInfo>>> getBusinessList(@Body Map<String,Object> body);

    @GET("metroStation/selectMetroStationList")
    Observable<ResponseTemplate<List<MetroLineResponse>>> getMetroList(@QueryMap Map<String,Object> body);

    /**
     * Overloaded by the POST getBuildingList further down: a Map argument selects this GET, a
     * MustSeeHousesRequest selects the POST, and the two return different payload types.
     */
    @GET("building/selectBuildingList")
    Observable<ResponseTemplate<List<UploadSearchResponse>>> getBuildingList(@QueryMap Map<String,Object> body);

    /**
     * Reply is unwrapped into BuildingInfoResponse: one building plus its share-house list.
     */
    @GET("officeBuilding/selectOfficeBuilding")
    Observable<ResponseTemplate<BuildingInfoResponse>> selectOfficeBuilding(@QueryMap Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * Different path, same List<UploadSearchResponse> payload as the GET getBuildingList.
     */
    @GET("officeBuilding/BuildingList")
    Observable<ResponseTemplate<List<UploadSearchResponse>>> getHouseList(@QueryMap Map<String,Object> body);

    /**
     * Update and insert share UploadBuildingRequest, mirroring the house calls above.
     */
    @POST("officeBuilding/updateOfficeBuildingInfo")
    Observable<ResponseTemplate<String>> updateBuildingInfo(@Body UploadBuildingRequest body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("officeBuilding/insertOfficeBuildingInfo")
    Observable<ResponseTemplate<String>> insertBuildingInfo(@Body UploadBuildingRequest body, @Header("X-haoyouzu-Token") String apiToken);

    @Multipart
    @POST("picture/pictureUpload")
    Observable<ResponseTemplate<String>> uploadFile(@Part MultipartBody.Part file);

    @POST("houses/selectById")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectHousesById(@Body Map<String,Object> body);

    @GET("industrialPark/list")
    Observable<ResponseTemplate<List<SelectInfo>>> getParkList();

    /**
     * Reply groups matches by category in SearchResponse.
     */
    @POST("officeBuilding/searchKey")
    Observable<ResponseTemplate<SearchResponse>> searchKey(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("officeBuilding/searchList")
    Observable<ResponseTemplate<MustSeeHousesResponse>> searchList(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * The payload is itself a ResponseTemplate wrapping the list, so callers unwrap twice before
     * reaching RankSearchResponse elements.
     */
    @GET("businessDistrict/list")
    Observable<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>> rankSearch();

    @GET("houses/ranklist")
    Observable<ResponseTemplate<List<RankTypeName>>> rankTypeName();

    /**
     * Request fields come from a RankListRequest object rather than a map; the reply is
     * RankListResponse.
     */
    @POST("houses/getHousesList")
    Observable<ResponseTemplate<RankListResponse>> getRankList(@Body RankListRequest body);

    /**
     * These three share MustSeeHousesRequest and MustSeeHousesResponse, so the same request object
     * can be sent to any of the three paths.
     */
    @POST("houses/selectMustSeeHouses")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectMustSeeHouses(@Body MustSeeHousesRequest body);

    @POST("houses/selectAllHouses")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectAllHouses(@Body MustSeeHousesRequest body);

    @POST("houses/selectNearlist")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectNearlist(@Body MustSeeHousesRequest body);

    /**
     * Same path as selectOfficeBuildingList, but the reply is mapped onto MustSeeHousesResponse's
     * list and officeHouses instead of OfficeBuilding items; pick the method by the shape you
     * need.
     */
    @POST("officeBuilding/selectOfficeBuildingList")
    Observable<ResponseTemplate<MustSeeHousesResponse>> getBuildingList(@Body MustSeeHousesRequest body);

    @POST("officeBuilding/selectNearbyOfficeBuilding")
    Observable<ResponseTemplate<OfficeBuildingResponse>> selectNearbyOfficeBuilding(@Body MustSeeHousesRequest body);

    @POST("officeBuilding/selectOfficeBuildingList")
    Observable<ResponseTemplate<OfficeBuildingResponse>> selectOfficeBuildingList(@Body MustSeeHousesRequest body);

    /**
     * Reply is a LeaseBuildingResponse list of ShareHoueseResps.
     */
    @POST("officeBuilding/selectLeaseBuilding")
    Observable<ResponseTemplate<LeaseBuildingResponse>> selectLeaseBuilding(@Body MustSeeHousesRequest body);

    /**
     * Both post queries take a map plus the token and reuse MustSeeHousesResponse.
     */
    @POST("houses/selectPostHouses")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectPostHouses(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("officeBuilding/selectPostOffice")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectPostOffice(@Body Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * Unlike the other insert calls, the payload is read as an Integer.
     */
    @POST("sendLog/insert")
    Observable<ResponseTemplate<Integer>> insertElectron(@Body ElectronRequest body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * Reply pairs the SendInfo record with its Houses list in SendLogResponse.
     */
    @GET("sendLog/selectOne")
    Observable<ResponseTemplate<SendLogResponse>> selectSendLog(@QueryMap Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    @POST("sendLog/update")
    Observable<ResponseTemplate<String>> updateSendLog(@Body UpdateSendLogRequest body, @Header("X-haoyouzu-Token") String apiToken);

    /**
     * This and getDecorate read different paths into the same HeadPictureResponse type.
     */
    @GET("appletHeadPicture/select")
    Observable<ResponseTemplate<HeadPictureResponse>> getAppletHeadPicture();

    @GET("freemarker/picList")
    Observable<ResponseTemplate<HeadPictureResponse>> getDecorate();

    /**
     * Both limit queries send their map as query parameters with the token and reuse
     * MustSeeHousesResponse.
     */
    @GET("browseLog/queryHouseByLimit")
    Observable<ResponseTemplate<MustSeeHousesResponse>> queryHouse0ByLimit(@QueryMap Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);

    @GET("browseLog/queryBuildingByLimit")
    Observable<ResponseTemplate<MustSeeHousesResponse>> queryBuildingByLimit(@QueryMap Map<String,Object> body, @Header("X-haoyouzu-Token") String apiToken);
}
