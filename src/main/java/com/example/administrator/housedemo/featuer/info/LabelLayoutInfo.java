/*
 * Turns up to three text labels from a MetroStation into small centered TextView chips appended to
 * a FixGridLayout. Both methods add label 1 and label 2 whenever they are non-empty, then add
 * label 3 only while the layout holds fewer than three children. setLabelData uses fixed blue
 * text, the bg_house_address background, 10sp text and 3dp padding, while setLabelData1 reads the
 * public style fields, which the caller must assign first. Neither method clears the layout, so
 * calling one twice appends a second set of chips.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;

/**
 * 创建描述：标签布局信息类
 */

public class LabelLayoutInfo {
    private Context mContext;
    private MetroStation label;
    private FixGridLayout layout;
    /**
     * Style used only by setLabelData1; if nothing assigns them they keep the Java defaults of
     * null and 0.
     */
    public Drawable bagColor;
    public int textColor, padding, textSize;

    public LabelLayoutInfo(MetroStation label, FixGridLayout layout, Context context) {
        this.label = label;
        this.layout = layout;
        mContext = context;
    }

    /**
     * 设置特点数据
     */
    public void setLabelData() {
        if (label != null) {
            // 3dp converted to pixels for the current screen; this local shadows the padding
            // field, so the field has no effect on this method.
            int padding = MyUtils.dip2px(mContext, 3);
            if (!TextUtils.isEmpty(label.getLabel1())) {
                TextView like = new TextView(mContext);
                like.setText(label.getLabel1());
                like.setTextColor(mContext.getResources().getColor(R.color.md_blue5));
                like.setBackground(mContext.getResources().getDrawable(R.drawable.bg_house_address));
                // setTextSize(float) takes scaled pixels, so this is 10sp.
                like.setTextSize(10);
                like.setGravity(Gravity.CENTER);
                like.setPadding(padding, padding, padding, padding);
                layout.addView(like);
            }

            if (!TextUtils.isEmpty(label.getLabel2())) {
                TextView like = new TextView(mContext);
                like.setGravity(Gravity.CENTER);
                like.setText(label.getLabel2());
                like.setTextColor(mContext.getResources().getColor(R.color.md_blue5));
                like.setBackground(mContext.getResources().getDrawable(R.drawable.bg_house_address));
                like.setTextSize(10);
                like.setPadding(padding, padding, padding, padding);
                layout.addView(like);
            }

            // The count includes views that were in the layout before this call. On an empty
            // layout with both first labels set the count is 2 and label 3 is added, but if the
            // layout already held one view the count reaches 3 and label 3 is skipped.
            if (layout.getChildCount() < 3) {
                if (!TextUtils.isEmpty(label.getLabel3())) {
                    TextView like = new TextView(mContext);
                    like.setGravity(Gravity.CENTER);
                    like.setText(label.getLabel3());
                    like.setTextColor(mContext.getResources().getColor(R.color.md_blue5));
                    like.setBackground(mContext.getResources().getDrawable(R.drawable.bg_house_address));
                    like.setTextSize(10);
                    like.setPadding(padding, padding, padding, padding);
                    layout.addView(like);
                }
            }
        }
    }

    /**
     * 自定义设置信息
     */
    public void setLabelData1() {
        // Same flow as setLabelData, but every style value comes from the public fields, padding
        // included, so assign them before calling.
        if (label != null) {
            if (!TextUtils.isEmpty(label.getLabel1())) {
                TextView like = new TextView(mContext);
                like.setText(label.getLabel1());
                like.setTextColor(textColor);
                like.setBackground(bagColor);
                like.setTextSize(textSize);
                like.setGravity(Gravity.CENTER);
                like.setPadding(padding, padding, padding, padding);
                layout.addView(like);
            }

            if (!TextUtils.isEmpty(label.getLabel2())) {
                TextView like = new TextView(mContext);
                like.setGravity(Gravity.CENTER);
                like.setText(label.getLabel2());
                like.setTextColor(textColor);
                like.setBackground(bagColor);
                like.setTextSize(textSize);
                like.setPadding(padding, padding, padding, padding);
                layout.addView(like);
            }

            // Same fewer-than-three check as setLabelData, counted against all children of the
            // layout.
            if (layout.getChildCount() < 3) {
                if (!TextUtils.isEmpty(label.getLabel3())) {
                    TextView like = new TextView(mContext);
                    like.setGravity(Gravity.CENTER);
                    like.setText(label.getLabel3());
                    like.setTextColor(textColor);
                    like.setBackground(bagColor);
                    like.setTextSize(textSize);
                    like.setPadding(padding, padding, padding, padding);
                    layout.addView(like);
                }
            }
        }
    }
}
