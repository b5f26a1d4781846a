/*
 * Stand-in for the NetEase IM SDK's msg.constant.MsgTypeEnum: the kinds of message this stand-in
 * can carry.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    image,
    audio,
    video,
    custom
}
