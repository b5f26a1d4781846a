/*
 * Stand-in for the NetEase IM UI kit's util.DemoCache: remembers the app's IM account.
 */
package com.netease.nim.uikit.util;

public final class DemoCache {

    private static volatile String account;

    private DemoCache() {
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static String getAccount() {
        return account;
    }
}
