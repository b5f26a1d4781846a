/*
 * Renders a house attachment inside a chat message as a card showing its image, district, two rent
 * values and two rows of three attributes each. getContentResId names the layout and
 * inflateContentView looks up the views. bindContentView then parses the message's attachment JSON
 * into a fresh UikitHouseAttachment, copies its strings into the views and wires up the listeners.
 * A tap opens HouseDetailActivity with the listing id, and a long press is handed to
 * MyUtils.UikitLongClick.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class UikitHouseViewHolder extends MsgViewHolderBase {

    private ImageView img_house;
    private TextView tv_address;//地址
    private TextView tv_price;//月租金
    private TextView tv_price_1;//租金

    private TextView tv_type1_1;//装修
    private TextView tv_type1_2;//户型
    private TextView tv_type1_3;//朝向

    private TextView tv_type2_1;//景观
    private TextView tv_type2_2;//可拆分
    private TextView tv_type2_3;//工位

    private LinearLayout layout;

    public UikitHouseViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_nim_house_view_holder;
    }

    @Override
    protected void inflateContentView() {
        img_house = (ImageView) findViewById(R.id.img_house);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price_1 = (TextView) findViewById(R.id.tv_price_1);
        tv_type1_1 = (TextView) findViewById(R.id.tv_type1_1);
        tv_type1_2 = (TextView) findViewById(R.id.tv_type1_2);
        tv_type1_3 = (TextView) findViewById(R.id.tv_type1_3);
        tv_type2_1 = (TextView) findViewById(R.id.tv_type2_1);
        tv_type2_2 = (TextView) findViewById(R.id.tv_type2_2);
        tv_type2_3 = (TextView) findViewById(R.id.tv_type2_3);
        layout = (LinearLayout) findViewById(R.id.layout);
    }

    @Override
    protected void bindContentView() {
        // When a message has no attachment, the views are left untouched and no listeners are set.
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment != null) {
            // The attachment goes through its JSON text. When the fields sit inside a data object,
            // that inner object is used, so both wrapped and flat forms load.
            String attachmentJsonStr = message.getAttachment().toJson(false);
            JSONObject attachmentJson = JSON.parseObject(attachmentJsonStr);
            if (attachmentJson.containsKey("data")) {
                attachmentJson = attachmentJson.getJSONObject("data");
            }
            // A new instance is made per bind and captured by the click listener, so a tap opens
            // the listing shown in this card.
            final UikitHouseAttachment houseAttachment = new UikitHouseAttachment();
            houseAttachment.fromJson(attachmentJson);

            Glide.with(context).load(houseAttachment.getUrl()).into(img_house);
            // The address row shows the business district name.
            tv_address.setText(houseAttachment.getBusinessDistrictName());
            // Monthly rent and rent go to separate views; a null value leaves its view empty.
            tv_price.setText(houseAttachment.getMonthRent());
            tv_price_1.setText(houseAttachment.getRent());

            // The first row shows renovation, layout and orientation, and the second row shows
            // landscape, splittability and capacity, in the order the type views are numbered.
            tv_type1_1.setText(houseAttachment.getRenovation());
            tv_type1_2.setText(houseAttachment.getPatternDescription());
            tv_type1_3.setText(houseAttachment.getRoomOrientation());

            tv_type2_1.setText(houseAttachment.getLandscapeDescription());
            tv_type2_2.setText(houseAttachment.getExtensive());
            tv_type2_3.setText(houseAttachment.getCapacity());

            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MyUtils.UikitLongClick(context, message);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HouseDetailActivity.class);
                    // The listing id travels as an int extra under the key houseId.
                    intent.putExtra("houseId", houseAttachment.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
