/*
 * Realm-stored record pairing a token string with a search string. It has no primary key, so Realm
 * keeps duplicate pairs as separate rows.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmObject;

public class SearchRealm extends RealmObject {
    public String token;
    public String search;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

}
