/*
 * Runs once when the process starts and sets up shared services before any screen opens: the
 * SharedPreferences store behind DataProviderFactory, the Logger's Android adapter, Realm, and the
 * chat kit's handling of message attachments. The chat setup has two parts. A custom parser is
 * registered with the message service, and each registerMsgItemViewHolder call maps one attachment
 * class to the view holder that draws it in a conversation.
 */
package com.example.administrator.housedemo;

import android.app.Application;

import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingAttachment;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingViewHolder;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitCustomAttachParser;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseAttachment;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseViewHolder;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.view_holder.UikitAudio;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.view_holder.UikitPicture;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.view_holder.UikitVideo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

/**
 * Starts what the screens rely on: the login data, the log, the local database and the chat
 * cards' parser and view holders.
 */
public class HouseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls DataProviderFactory's getters or setters, which use the
        // preferences object this sets and would otherwise hit a null field.
        DataProviderFactory.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Realm.init(this);
        // The first two registrations below match attachment classes from the same helper package
        // as this parser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new UikitCustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(UikitHouseAttachment.class, UikitHouseViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(UikitBuildingAttachment.class, UikitBuildingViewHolder.class);
        // The last three give the SDK's built-in audio, image and video attachments this app's own
        // view holders.
        NimUIKit.registerMsgItemViewHolder(AudioAttachment.class, UikitAudio.class);
        NimUIKit.registerMsgItemViewHolder(ImageAttachment.class, UikitPicture.class);
        NimUIKit.registerMsgItemViewHolder(VideoAttachment.class, UikitVideo.class);
    }
}
