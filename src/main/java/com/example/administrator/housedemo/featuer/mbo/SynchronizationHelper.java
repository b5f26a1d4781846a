/*
 * Exposes the app's server calls as static methods, each passing its arguments unchanged and in
 * the same order to the same-named static method of MBOManager and returning that rx Observable as
 * is. It keeps no state and adds no scheduling, retry, caching or error handling, so threading,
 * subscription and failure handling are left to MBOManager and the caller. Most results come
 * wrapped in ResponseTemplate with the payload type as its type argument; the exceptions are noted
 * on the methods.
 */
package com.example.administrator.housedemo.featuer.mbo;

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

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Holds no fields, so calls from any thread share no state inside this class.
 */
public class SynchronizationHelper {

    /**
     * The params map goes to MBOManager untouched; its keys and values are not checked here, and
     * the payload is a plain String.
     */
    public static Observable<ResponseTemplate<String>> sendCodeSms(Map<String, Object> params) {
        return MBOManager.sendCodeSms(params);
    }

    /**
     * The LoginResponse payload is not stored by this class; keeping any of it is up to the code
     * that subscribes.
     */
    public static Observable<ResponseTemplate<LoginResponse>> quickLogin(Map<String, Object> params) {
        return MBOManager.quickLogin(params);
    }

    public static Observable<ResponseTemplate<HeadPictureResponse>> getAppletHeadPicture() {
        return MBOManager.getAppletHeadPicture();
    }

    /**
     * The request body is passed on to MBOManager.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectMustSeeHouses(MustSeeHousesRequest request) {
        return MBOManager.selectMustSeeHouses(request);
    }
    /**
     * Takes the same MustSeeHousesRequest type as selectMustSeeHouses but yields an
     * OfficeBuildingResponse, so one request type serves both queries.
     */
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectOfficeBuildingList(MustSeeHousesRequest request) {
        return MBOManager.selectOfficeBuildingList(request);
    }
    /**
     * The type string travels next to the request as a separate argument; the result has the same
     * shape as selectMustSeeHouses.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectAllHouses(String type,MustSeeHousesRequest request) {
        return MBOManager.selectAllHouses(type,request);
    }

    /**
     * Looks up by int id and yields a HouseInfoResponse, unlike selectHousesById, which also takes
     * an id but yields a MustSeeHousesResponse.
     */
    public static Observable<ResponseTemplate<HouseInfoResponse>> selectHousesInfo(int id) {
        return MBOManager.selectHousesInfo(id);
    }

    public static Observable<ResponseTemplate<LeaseBuildingResponse>> selectLeaseBuilding(MustSeeHousesRequest request) {
        return MBOManager.selectLeaseBuilding(request);
    }

    /**
     * Paired with selectNearbyOfficeBuilding: both take a MustSeeHousesRequest and differ only in
     * result type, MustSeeHousesResponse here and OfficeBuildingResponse there.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectNearlist(MustSeeHousesRequest request) {
        return MBOManager.selectNearlist(request);
    }
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectNearbyOfficeBuilding(MustSeeHousesRequest request) {
        return MBOManager.selectNearbyOfficeBuilding(request);
    }

    /**
     * Single lookup by int id yielding a BuildingInfoResponse; compare selectOfficeBuildingList,
     * which takes a request object instead.
     */
    public static Observable<ResponseTemplate<BuildingInfoResponse>> selectOfficeBuilding(int id) {
        return MBOManager.selectOfficeBuilding(id);
    }
    /**
     * The payload is a List of RankTypeName directly, not a response object.
     */
    public static Observable<ResponseTemplate<List<RankTypeName>>> rankTypeName() {
        return MBOManager.rankTypeName();
    }
    /**
     * The ResponseTemplate is nested twice, so a subscriber has to unwrap two levels before
     * reaching the List of RankSearchResponse.
     */
    public static Observable<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>> rankSearch() {
        return MBOManager.rankSearch();
    }
    /**
     * Takes a RankListRequest, the only method here using that request type.
     */
    public static Observable<ResponseTemplate<RankListResponse>> getRankList(RankListRequest request) {
        return MBOManager.getRankList(request);
    }

    /**
     * Only one File is passed.
     */
    public static Observable<ResponseTemplate<String>> uploadFile(File file) {
        // The payload is a String; the File object is handed to MBOManager without any check here
        // that it exists.
        return MBOManager.uploadFile(file);
    }

    /**
     * Takes the value as a String, not a File, unlike uploadFile.
     */
    public static  Observable<ResponseTemplate<String>> uploadHead(String headsculpt) {
        return MBOManager.uploadHead(headsculpt);
    }
    /**
     * Selects by an int type and yields a String payload; freemarkerConnect takes a
     * FreemarkerRequest instead.
     */
    public static  Observable<ResponseTemplate<String>> freemarker(int type) {
        return MBOManager.freemarker(type);
    }
    public static  Observable<ResponseTemplate<UserInfoResponse>> getUserInfo() {
        return MBOManager.getUserInfo();
    }

    /**
     * Combines a free-form params map with an int type; both go through unchanged.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> queryHouse0ByLimit(Map<String, Object> params, int type) {
        return MBOManager.queryHouse0ByLimit(params, type);
    }
    public static  Observable<ResponseTemplate<String>> uploadOthRequest(OthRequest request) {
        return MBOManager.uploadOthRequest(request);
    }
    /**
     * 获取公司介绍
     */
    public static Observable<ResponseTemplate<CompanyIntroResponse>> getCompanyIntro(int id) {
        return MBOManager.getCompanyIntro(id);
    }
    /**
     * 获取装修方案
     */
    public static Observable<ResponseTemplate<HeadPictureResponse>> getDecorate() {
        return MBOManager.getDecorate();
    }

    /**
     * 添加客户浏览记录
     */
    public static Observable<ResponseTemplate<String>> insertBrowseLog(int type, Map<String, Object> params) {
        // Argument order is type then params, the reverse of queryHouse0ByLimit; the compiler
        // catches a swap because the types differ.
        return MBOManager.insertBrowseLog(type,params);
    }

    /**
     * 判断房源是否已被添加至客户浏览记录
     */
    public static Observable<String> housesIsConBrowseLog(int type, int housesId) {
        // Unlike the other methods, the Observable carries a bare String rather than a
        // ResponseTemplate, so callers get the raw value with no wrapper to read a payload from.
        return MBOManager.housesIsConBrowseLog(type, housesId);
    }

    /**
     * The search word is passed as is; empty or null words are not filtered here.
     */
    public static Observable<ResponseTemplate<SearchResponse>> searchKey(String word) {
        return MBOManager.searchKey(word);
    }
    /**
     * 查询房源列表
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> searchList(Map<String, Object> params) {
        // Takes a params map like queryHouse0ByLimit but with no type argument.
        return MBOManager.searchList(params);
    }

    /**
     * 提交问题反馈
     */
    public static Observable<ResponseTemplate<String>> insertProblem(ProblemRequest request) {
        return MBOManager.insertProblem(request);
    }

    /**
     * 查询楼盘信息
     */
    public static Observable<ResponseTemplate<List<UploadSearchResponse>>> getBuildingList(String buildingName, int type) {
        // Both the name and the int type are forwarded; the payload is a List of
        // UploadSearchResponse.
        return MBOManager.getBuildingList(buildingName,type);
    }
    /**
     * 获取录入查询下拉框
     */
    public static Observable<ResponseTemplate<UploadSelectInfoResponse>> getUploadSelectInfo() {
        return MBOManager.getUploadSelectInfo();
    }

    /**
     * 提交房源信息
     */
    public static Observable<ResponseTemplate<String>> insertHousesInfo(UploadHousesInfoRequest request,int state) {
        // The int state goes next to the request body; insertBuildingInfo follows the same
        // request-plus-state pattern.
        return MBOManager.insertHousesInfo(request,state);
    }
    /**
     * 查询楼盘名字
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getUploadBuildingList(int type) {
        return MBOManager.getUploadBuildingList(type);
    }
    /**
     * 查询地铁线路信息
     */
    public static Observable<ResponseTemplate<List<MetroLineResponse>>> getMetroList(int id) {
        return MBOManager.getMetroList(id);
    }

    /**
     * 提交楼盘
     */
    public static Observable<ResponseTemplate<String>> insertBuildingInfo(UploadBuildingRequest request,int state) {
        return MBOManager.insertBuildingInfo(request,state);
    }
    /**
     * 查询商圈
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getBusinessList(String businessDistrictName) {
        return MBOManager.getBusinessList(businessDistrictName);
    }
    /**
     * 查询单个房源信息
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectHousesById(int id) {
        return MBOManager.selectHousesById(id);
    }
    /**
     * The only method whose payload is an Integer.
     */
    public static Observable<ResponseTemplate<Integer>> insertElectron(ElectronRequest request){
        return MBOManager.insertElectron(request);
    }
    /**
     * selectSendLog and updateSendLog are separate calls; this class does not chain a read before
     * an update.
     */
    public static Observable<ResponseTemplate<SendLogResponse>> selectSendLog(int id){
        return MBOManager.selectSendLog(id);
    }
    public static Observable<ResponseTemplate<String>> updateSendLog(UpdateSendLogRequest request){
        return MBOManager.updateSendLog(request);
    }
    public static Observable<ResponseTemplate<List<AccidListResponse>>> selectAccIdList(String nickName){
        return MBOManager.selectAccIdList(nickName);
    }
    public static Observable<ResponseTemplate<String>> freemarkerConnect(FreemarkerRequest request){
        return MBOManager.freemarkerConnect(request);
    }
}
