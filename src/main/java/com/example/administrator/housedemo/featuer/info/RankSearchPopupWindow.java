/*
 * Drop-down filter panel for a ranking list with three tabs: business district, rent and floor
 * area. The constructor builds everything in a fixed order: prepend a "不限" district entry, inflate
 * the views, attach layout managers, hook the four range inputs, create one RankSearchTypeAdapter
 * per non-empty list, then size the window and dim the host activity. Edits are written straight
 * into the RankListRequest held by the shared RankSearchInfo. The confirm button hands that
 * request to the callback and closes the window, and the reset button swaps in a fresh request and
 * clears the inputs.
 */
package com.example.administrator.housedemo.featuer.info;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.RankSearch;
import com.example.administrator.housedemo.featuer.mbo.info.RankSearchInfo;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.view.rank_list.adapter.RankSearchTypeAdapter;
import com.orhanobut.logger.Logger;

/**
 * 创建描述: 榜单搜索条件弹框
 */

public class RankSearchPopupWindow extends PopupWindow implements View.OnClickListener {

    TextView tv_resetting, tv_check_search, tv_type1, tv_type2, tv_type3;
    LinearLayout layout_region, layout_price, layout_acreage;

    RecyclerView re_region, re_price, re_acreage;
    public EditText edit_low_price, edit_height_price, edit_low_acreage, edit_height_acreage;
    public Context mContext;
    public RankSearchTypeAdapter regionAdapter, priceAdapter, acreageAdapter;

    public RankSearchInfo mInfo;
    /**
     * Selected row per list. Region starts at 0, the "不限" entry prepended in initView. Price and
     * area start at -1, the same value the text watchers write when typed input replaces a preset.
     */
    public int regionCheckPosition = 0, priceCheckPosition = -1, acreageCheckPosition = -1;
    public SearchCallBack mSearchCallBack;

    /**
     * context must be an Activity, since initWindow casts it to dim the window. info must already
     * hold a request and search lists, because both are read during construction.
     */
    public RankSearchPopupWindow(Context context, RankSearchInfo info) {
        super(context);
        mContext = context;
        mInfo = info;
        Logger.d("===="+info.getHousesRequest().getRankingName());
        mSearchCallBack = info.getCallBack();
        initView();
    }

    /**
     * Switches tab by simulating a click on tab 1, 2 or 3, so it runs the same onClick branch as a
     * user tap; any other value does nothing.
     */
    public void checkType(int type) {
        switch (type) {
            case 1:
                tv_type1.performClick();
                break;
            case 2:
                tv_type2.performClick();
                break;
            case 3:
                tv_type3.performClick();
                break;
        }
    }

    public void initView() {
        RankSearch r = new RankSearch();
        r.setBusinessDistrictName("不限");
        // Inserted at index 0 so that regionCheckPosition 0 refers to it by default.
        mInfo.getSearchList().getBusinessList().add(0, r);
        // Order matters: views must be found before managers, watchers and adapters are attached
        // to them.
        initViewId();
        initManager();
        initEditClick();
        initAdapter();
        initWindow();
    }

    public void initAdapter() {
        if (mInfo.getSearchList() != null) {
            if (mInfo.getSearchList().getBusinessList() != null && mInfo.getSearchList().getBusinessList().size() > 0) {
                // Each adapter gets this window and a type code (1 region, 2 price, 3 area)
                // matching the tab numbers used by checkType; a list that is null or empty gets no
                // adapter.
                regionAdapter = new RankSearchTypeAdapter(this, mInfo.getSearchList().getBusinessList(), 1);
                re_region.setAdapter(regionAdapter);
            }

            if (mInfo.getSearchList().getDetailRent() != null && mInfo.getSearchList().getDetailRent().size() > 0) {
                priceAdapter = new RankSearchTypeAdapter(this, mInfo.getSearchList().getDetailRent(), 2);
                re_price.setAdapter(priceAdapter);
            }

            if (mInfo.getSearchList().getDetailExten() != null && mInfo.getSearchList().getDetailExten().size() > 0) {
                acreageAdapter = new RankSearchTypeAdapter(this, mInfo.getSearchList().getDetailExten(), 3);
                re_acreage.setAdapter(acreageAdapter);
            }
        }
    }


    public void initViewId() {
        // Inflated without a parent because it becomes the popup's content view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_rank_search, null);
        tv_resetting = view.findViewById(R.id.tv_resetting);
        tv_check_search = view.findViewById(R.id.tv_check_search);
        layout_region = view.findViewById(R.id.layout_region);
        re_region = view.findViewById(R.id.re_region);
        layout_price = view.findViewById(R.id.layout_price);
        edit_low_price = view.findViewById(R.id.edit_low_price);
        edit_height_price = view.findViewById(R.id.edit_height_price);
        re_price = view.findViewById(R.id.re_price);
        layout_acreage = view.findViewById(R.id.layout_acreage);
        edit_low_acreage = view.findViewById(R.id.edit_low_acreage);
        edit_height_acreage = view.findViewById(R.id.edit_height_acreage);
        re_acreage = view.findViewById(R.id.re_acreage);

        tv_type1 = view.findViewById(R.id.tv_type1);
        tv_type2 = view.findViewById(R.id.tv_type2);
        tv_type3 = view.findViewById(R.id.tv_type3);

        tv_resetting.setOnClickListener(this);
        tv_check_search.setOnClickListener(this);
        tv_type1.setOnClickListener(this);
        tv_type2.setOnClickListener(this);
        tv_type3.setOnClickListener(this);

        setContentView(view);
        Drawable drawable2 = mContext.getResources().getDrawable(
                R.drawable.icon_resetting);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds
        // already on the drawable, so they are set here to 18x20dp.
        drawable2.setBounds(0, 0, MyUtils.dip2px(mContext,
                18), MyUtils.dip2px(mContext, 20));
        tv_resetting.setCompoundDrawables(null, drawable2, null, null);
    }

    public void initEditClick() {
        edit_low_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text counts as 0. Example: if the request already holds startRent 1000 and
                // the text becomes "1000", the preset selection stays. For "1500" or an empty
                // field, priceCheckPosition goes to -1 and the list redraws. The parsed value is
                // then stored on the request either way.
                int price = editable.toString().isEmpty() ? 0 : Integer.parseInt(editable.toString());
                if (editable.toString().isEmpty() || !((price) == mInfo.getHousesRequest().getStartRent())) {
                    priceCheckPosition = -1;
                    priceAdapter.notifyDataSetChanged();
                }
                mInfo.getHousesRequest().setStartRent(price);
            }
        });
        edit_height_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the low-price field, applied to endRent.
                int price = editable.toString().isEmpty() ? 0 : Integer.parseInt(editable.toString());

                if (editable.toString().isEmpty() || !((price) == mInfo.getHousesRequest().getEndRent())) {
                    priceCheckPosition = -1;
                    priceAdapter.notifyDataSetChanged();
                }
                mInfo.getHousesRequest().setEndRent(price);

            }
        });

        edit_low_acreage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the area range: a differing or empty value clears
                // acreageCheckPosition before startExten is updated.
                int acreage = editable.toString().isEmpty() ? 0 : Integer.parseInt(editable.toString());
                if (editable.toString().isEmpty() || !((acreage) == mInfo.getHousesRequest().getStartExten())) {
                    acreageCheckPosition = -1;
                    acreageAdapter.notifyDataSetChanged();
                }
                mInfo.getHousesRequest().setStartExten(acreage);
            }
        });
        edit_height_acreage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule, applied to endExten.
                int acreage = editable.toString().isEmpty() ? 0 : Integer.parseInt(editable.toString());
                if (editable.toString().isEmpty() || !((acreage) == mInfo.getHousesRequest().getEndExten())) {
                    acreageCheckPosition = -1;
                    acreageAdapter.notifyDataSetChanged();
                }
                mInfo.getHousesRequest().setEndExten(acreage);
            }
        });
    }

    public void initManager() {
        // A LayoutManager can serve only one RecyclerView, so each list gets its own. The region
        // list scrolls vertically, while price and area presets sit in horizontal rows.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        re_region.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_price.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_acreage.setLayoutManager(manager2);
    }

    private void initWindow() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditTexts take input inside the popup, and outside touchable lets
        // taps outside the window close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A background drawable is set so the popup handles outside touches and back presses for
        // dismissal.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        setBackgroundDrawable(dw);
        // Dims the host activity to half opacity as soon as the window is built; the dismiss
        // listener below restores full opacity.
        backgroundAlpha(((Activity) mContext), 0.5f);//0.0-1.0
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(((Activity) mContext), 1f);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * 弹窗背景变暗
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the activity window's own attributes, so the whole screen behind the popup
        // fades; setAttributes must be called for the new alpha to apply.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_search:
                // "不限" or an empty district is sent as an empty string before the request goes to
                // returnSearch.
                if (TextUtils.isEmpty(mInfo.getHousesRequest().getBusinessDistrictName()) || mInfo.getHousesRequest().getBusinessDistrictName().equals("不限"))
                    mInfo.getHousesRequest().setBusinessDistrictName("");
                Logger.d("===榜单：" +mInfo.getHousesRequest().getRankingName()+ "地址："+mInfo.getHousesRequest().getBusinessDistrictName());
                mInfo.callBack.returnSearch(mInfo.getHousesRequest());
                // Dismissing fires the dismiss listener, which undims the activity.
                dismiss();
                break;
            case R.id.tv_resetting:
                // The fresh request keeps only the ranking name and restarts at page 1 with 10 per
                // page and the "不限" district.
                RankListRequest r = new RankListRequest();
                r.setRankingName(mInfo.getHousesRequest().getRankingName());
                r.setCurrentPage(1);
                r.setPageSize(10);
                r.setBusinessDistrictName("不限");
                // The request is replaced before the fields are cleared. Each setText below then
                // triggers its watcher, which resets the price or area selection to -1 and writes
                // 0 into this new request.
                mInfo.setHousesRequest(r);
                mInfo.callBack.resetting(r);
                edit_low_price.setText("");
                edit_height_price.setText("");
                edit_low_acreage.setText("");
                edit_height_acreage.setText("");
                // Selects the "不限" row again.
                regionCheckPosition = 0;
                regionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_type1:
                // Each tab shows its own panel, hides the other two and marks only its own label
                // as active.
                layout_region.setVisibility(View.VISIBLE);
                layout_price.setVisibility(View.GONE);
                layout_acreage.setVisibility(View.GONE);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type1, true);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type2, false);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type3, false);
                break;
            case R.id.tv_type2:
                layout_price.setVisibility(View.VISIBLE);
                layout_region.setVisibility(View.GONE);
                layout_acreage.setVisibility(View.GONE);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type2, true);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type1, false);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type3, false);
                break;
            case R.id.tv_type3:
                layout_acreage.setVisibility(View.VISIBLE);
                layout_price.setVisibility(View.GONE);
                layout_region.setVisibility(View.GONE);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type3, true);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type2, false);
                MyUtils.changRankSearchTypeDrawable(mContext, tv_type1, false);
                break;
        }
    }

    /**
     * 重置回调
     */
    public interface SearchCallBack {
        /**
         * Called with the new request after a reset; returnSearch receives the edited request on
         * confirm.
         */
        void resetting(RankListRequest request);

        void returnSearch(RankListRequest request);
    }
}
