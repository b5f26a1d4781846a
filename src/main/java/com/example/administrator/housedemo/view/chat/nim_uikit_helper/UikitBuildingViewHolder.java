/*
 * Renders a building attachment inside a chat message as a card with image, address, average price
 * and name. getContentResId names the layout, inflateContentView looks up its views, and
 * bindContentView fills them for each message by re-reading the attachment's JSON into a fresh
 * UikitBuildingAttachment. Tapping the card opens BuildingDetailActivity for that building's id,
 * and a long press is handed to MyUtils.UikitLongClick.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class UikitBuildingViewHolder extends MsgViewHolderBase {
    private ImageView img_building;
    private TextView tv_address;//地址
    private TextView tv_price;
    private TextView tv_name;
    private LinearLayout layout;

    public UikitBuildingViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_nim_building_view_holder;
    }

    @Override
    protected void inflateContentView() {
        img_building = (ImageView) findViewById(R.id.img_building);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_name = (TextView) findViewById(R.id.tv_name);
        layout = (LinearLayout) findViewById(R.id.layout);
    }

    @Override
    protected void bindContentView() {
        // When a message has no attachment, nothing is bound and no listeners are set.
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment != null) {
            // The attachment goes through its JSON text. When the fields are wrapped in a data
            // object, that inner object is used, so both wrapped and flat forms load.
            String attachmentJsonStr = message.getAttachment().toJson(false);
            JSONObject attachmentJson = JSON.parseObject(attachmentJsonStr);
            if (attachmentJson.containsKey("data")) {
                attachmentJson = attachmentJson.getJSONObject("data");
            }
            // A new instance is made per bind and captured by the click listener, so a tap opens
            // the building shown in this card.
            final UikitBuildingAttachment buildingAttachment = new UikitBuildingAttachment();
            buildingAttachment.fromJson(attachmentJson);
            //image
            Glide.with(context).load(buildingAttachment.getUrl()).into(img_building);
            //address
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_send_log_address);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
            // 15 dp square, converted to pixels by dip2px.
            drawable.setBounds(0, 0, MyUtils.dip2px(context, 15), MyUtils.dip2px(context, 15));
            tv_address.setCompoundDrawables(drawable, null, null, null);
            tv_address.setText(buildingAttachment.getAddress());
            //price
            tv_price.setText(buildingAttachment.getAveragePrice());
            //name
            tv_name.setText(buildingAttachment.getOfficeBuildingName());
            //long click
            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MyUtils.UikitLongClick(context, message);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
            //click
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id travels as an int extra under the key buildingId.
                    Intent intent = new Intent(context, BuildingDetailActivity.class);
                    intent.putExtra("buildingId", buildingAttachment.getBuildingId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
