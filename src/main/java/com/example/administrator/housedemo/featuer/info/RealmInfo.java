/*
 * Static Realm helpers that keep data for the logged-in user, scoping every query by the token
 * from DataProviderFactory.getToken(). Search history is stored as one SearchRealm row per
 * keyword, and the draft house and building listings are read with findFirst and removed in a
 * transaction. Each method works on the Realm passed in, which the caller owns. Writes go through
 * executeTransaction, which runs synchronously on the calling thread.
 */
package com.example.administrator.housedemo.featuer.info;

import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.SearchRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadBuildingRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadHouseRealm;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;

/**
 * 创建描述：数据库操作类
 */

public class RealmInfo {

    /**
     * 根据登陆用户获取搜索缓存列表
     */
    public static RealmResults<SearchRealm> getSearchList(Realm mRealm) {
        // Returns only the current token's rows, so after a user change a different history is
        // returned.
        RealmResults<SearchRealm> searchRealm = mRealm.where(SearchRealm.class).equalTo("token", DataProviderFactory.getToken())
                .findAll();
        return searchRealm;
    }

    /**
     * 保存搜索缓存列表
     */
    public static void saveSearchList(final Realm mRealm, final Map<String, String> map) {
        // Delete and insert share one transaction, so the stored history is replaced as a whole. A
        // map with keys "a" and "b" leaves exactly two rows, and a null or empty map leaves none.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                getSearchList(mRealm).deleteAllFromRealm();
                if (map != null && map.size() > 0) {
                    for (Map.Entry<String, String> m : map.entrySet()) {
                        SearchRealm search = new SearchRealm();
                        // Only keys are stored; map values are ignored.
                        search.setSearch(m.getKey());
                        search.setToken(DataProviderFactory.getToken());
                        realm.copyToRealm(search);
                    }
                }
            }
        });
    }


    /**
     * 搜索缓存列表全部删除
     */
    public static void deleteSearchList(Realm mRealm) {
        // Queried outside the transaction so that no write transaction is opened when there is
        // nothing to delete.
        final RealmResults<SearchRealm> searchRealm = getSearchList(mRealm);
        if (searchRealm != null && searchRealm.size() > 0) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    searchRealm.deleteAllFromRealm();
                }
            });
        }
    }


    /**
     * 获取保存在数据库的发布房源
     */
    public static UploadHouseRealm getHouseRealm(Realm mRealm) {
        // findFirst returns null when the user has no saved draft.
        UploadHouseRealm houseRealm = mRealm.where(UploadHouseRealm.class).equalTo("token", DataProviderFactory.getToken()).findFirst();
        return houseRealm;
    }

    /**
     * 删除保存在数据库的发布房源
     */
    public static void deleteHouseRealm(Realm mRealm) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Queried inside the transaction with its realm instance; this removes every draft
                // matching the token, not just the first.
                RealmResults<UploadHouseRealm> houseRealm = realm.where(UploadHouseRealm.class)
                        .equalTo("token", DataProviderFactory.getToken()).findAll();

                if (houseRealm != null && houseRealm.size() > 0) {
                    houseRealm.deleteAllFromRealm();
                }
            }
        });
    }

    public static void UploadBuildingRealmAll (Realm mRealm){
        // Only logs the count of the user's building drafts; nothing is returned or changed.
        RealmResults<UploadBuildingRealm> buildingRealms = mRealm.where(UploadBuildingRealm.class).equalTo("token", DataProviderFactory.getToken()).findAll();
        if (buildingRealms != null){
            Logger.d("数据+"+buildingRealms.size());
        }
    }

    /**
     * 获取保存在数据库的发布楼盘
     */
    public static UploadBuildingRealm getBuildingRealm(Realm mRealm) {
        // null when no building draft exists for this token.
        UploadBuildingRealm buildingRealm = mRealm.where(UploadBuildingRealm.class).equalTo("token", DataProviderFactory.getToken()).findFirst();
        return buildingRealm;
    }

    /**
     * 删除保存在数据库的发布楼盘
     */
    public static void deleteBuildingRealm(Realm mRealm) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<UploadBuildingRealm> buildingRealm = realm.where(UploadBuildingRealm.class)
                        .equalTo("token", DataProviderFactory.getToken()).findAll();
                if (buildingRealm != null && buildingRealm.size() > 0) {
                    buildingRealm.deleteAllFromRealm();
                }
            }
        });
    }

}
