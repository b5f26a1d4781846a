/*
 * Stand-in for the NetEase IM UI kit's session.viewholder.MsgViewHolderPicture: shows a picture
 * message as a thumbnail decoded from the attachment's file plus its name.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Builds its views in code, so getContentResId gives 0, whereas the UI kit's picture holder
 * returns a layout resource there for its content.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView nameView;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(dp(160));
        imageView.setMaxHeight(dp(160));
        box.addView(imageView);
        nameView = new TextView(context);
        box.addView(nameView);
        contentContainer.addView(box);
    }

    @Override
    protected void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof ImageAttachment)) {
            imageView.setImageDrawable(null);
            nameView.setText("[图片]");
            return;
        }
        ImageAttachment image = (ImageAttachment) attachment;
        nameView.setText(image.getDisplayName() != null ? image.getDisplayName() : image.getPath());
        imageView.setImageBitmap(thumbnail(image.getPath(), dp(160)));
    }

    private static Bitmap thumbnail(String path, int maxSide) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
