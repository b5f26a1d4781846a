/*
 * Stand-in for the NetEase IM SDK's msg.attachment.ImageAttachment: a picture message's file.
 */
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {

    public ImageAttachment() {
    }

    public ImageAttachment(String attach) {
        super(attach);
    }
}
