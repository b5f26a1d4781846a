package com.example.administrator.housedemo.featuer.custom;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.view.chat.AccIdListActivity;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitCustomAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens.
 */
public class MyUtils {
    private static long lastClickTime;

    public static void showErrToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and a digit from 3 to 9.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * True when the server answered 20000; otherwise the server's message is toasted.
     */
    public static boolean resultsError(Context context, int code, String message) {
        if (code == 20000) {
            return true;
        }
        showErrToast(context, message == null ? "请求失败" : message);
        return false;
    }

    /**
     * The text as an HTML fragment in the given colour, for Html.fromHtml.
     */
    public static String changTextColor(String text, int color) {
        return "<font color='#" + String.format("%06X", color & 0xFFFFFF) + "'>" + text + "</font>";
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Adds the list divider once; later calls on the same list add nothing.
     */
    public static void getItemDecoration(RecyclerView recyclerView, Context context) {
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL));
        }
    }

    /**
     * True for a second tap within a second of the last one.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 1000;
        if (!fast) {
            lastClickTime = time;
        }
        return fast;
    }

    /**
     * Makes the cache folders the pictures, posters and downloads are written to.
     */
    public static void newImageFile() {
        new File(Constant.cachePath).mkdirs();
        new File(Constant.picCachePath).mkdirs();
        new File(Constant.followPath).mkdirs();
    }

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static String toJson(List<String> list) {
        return JSON.toJSONString(list);
    }

    /**
     * The first whole number in the text, 0 when there is none ("5000元以上" gives 5000).
     */
    public static int getNumber(String text) {
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }

    /**
     * Marks the chosen filter tab with the red arrow and the others with the grey one.
     */
    public static void changRankSearchTypeDrawable(Context context, TextView textView, boolean check) {
        Drawable drawable = ContextCompat.getDrawable(context, check ? R.drawable.icon_rank_check : R.drawable.icon_rank_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setTextColor(ContextCompat.getColor(context, check ? R.color.red : R.color.txt1));
    }

    /**
     * Sends the card to that account and opens the conversation with it.
     */
    public static void sendMsgP2(Context context, UikitCustomAttachment attachment, String accid) {
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NimUIKit.startP2PSession(context, accid);
    }

    /**
     * A long press on a chat message opens the message center to forward it.
     */
    public static void UikitLongClick(Context context, IMMessage message) {
        Intent intent = new Intent(context, AccIdListActivity.class);
        intent.putExtra("sendIMMessage", message);
        context.startActivity(intent);
    }

    /**
     * Asks CALL_PHONE, then calls the service phone.
     */
    public static void callPhone(final Context context, RxPermissions rxPermissions) {
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constant.servicePhone));
                    context.startActivity(intent);
                } else {
                    showErrToast(context, "请开启拨打电话权限");
                }
            }
        });
    }
}
