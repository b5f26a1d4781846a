package com.example.administrator.housedemo;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.server.MBOService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowEnvironment;

import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once on a free port and points the app's base URL at it; waitFor
 * runs the main looper until a condition holds, since the app's answers arrive on it.
 */
public abstract class AppTestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        MBOService.setBaseUrl(server.baseUrl());
    }

    /**
     * Clicks and lets the main looper run, which also re-arms ButterKnife's click debouncing.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Constant keeps the first test's external storage folder; each later test gets a new one, so
     * its storage is pointed back there (the FileProvider and the cache folders resolve under it).
     */
    @Before
    public void keepStorageWhereConstantPointsIt() {
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.cachePath).getParentFile().toPath());
    }

    /**
     * Adds a copy of seeded house 1 with no metro stations, as a listing far from any metro; the
     * caller removes it.
     */
    protected static JSONObject addHouseWithoutMetroStations() {
        JSONObject far = (JSONObject) server.store().byId("houses", 1).clone();
        far.remove("id");
        far.remove("metroStationList");
        server.store().add("houses", far);
        return far;
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Logs in through the app's own API calls, as LoginActivity does, and keeps what it stores.
     */
    protected static LoginResponse loginAs(String phone) {
        Map<String, Object> sms = new HashMap<>();
        sms.put("mobilePhone", phone);
        sms.put("type", 2);
        MBOService.getMBOService().sendCodeSms(sms).toBlocking().first();
        Map<String, Object> login = new HashMap<>();
        login.put("mobilePhone", phone);
        login.put("code", server.lastCode(phone));
        LoginResponse response = MBOService.getMBOService().quickLogin(login).toBlocking().first().getData();
        DataProviderFactory.setPhone(response.getMobilePhone());
        DataProviderFactory.setToken(response.getToken());
        DataProviderFactory.setUserId(response.getUserId());
        DataProviderFactory.setRemark(response.getRemark());
        return response;
    }
}
