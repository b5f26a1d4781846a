/*
 * Subtype strings that the house and building attachments pass to their superclass.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

public interface UikitCustomAttachmentType {
    /**
     * 自定义消息子类型
     */

    String HouseMsg = "house";

    String BuildingMsg = "building";

}
