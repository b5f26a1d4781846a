/*
 * Search screen where typed text triggers a debounced keyword lookup through SearchController. The
 * controller fills its result list and calls back setSearchData, which shows the grouped results
 * or an empty notice. Earlier keywords are loaded from Realm for the current token, kept in
 * searchMap, drawn as tappable chips and handed to RealmInfo on every stop. The Realm instance
 * opens in onCreate and closes in onDestroy. A Handler created at construction carries the delayed
 * search messages, and pending ones are dropped before the activity goes away. searchOver passes a
 * chosen result to HouseListActivity, either as a new screen or as a returned result.
 */
package com.example.administrator.housedemo.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.SearchRealm;
import com.example.administrator.housedemo.view.house.HouseListActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity implements ISearch {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_delete_history)
    TextView tv_delete_history;
    @BindView(R.id.layout_history)
    FixGridLayout layout_history;
    @BindView(R.id.layout_hot)
    FixGridLayout layout_hot;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.re_search)
    RecyclerView re_search;
    @BindView(R.id.tv_no_search)
    TextView tv_no_search;

    /**
     * Created on the first non-empty result and reused afterwards, so later results only reach it
     * through updateUI.
     */
    SearchAdapter searchAdapter;

    InputMethodManager imm;
    public SearchController mController;
    /**
     * Assigned in the instance initializer at the end of the class, which runs during
     * construction, so it is set before onCreate and before any listener posts to it.
     */
    private Handler mHandler;


    /**
     * Read from the launching intent and false when absent; when true, searchOver returns its
     * intent as a result instead of starting a new screen.
     */
    public boolean showHouseList;
    /**
     * Message tag for the delayed search; handleMessage ignores any other what value.
     */
    private final int searchWhat = 1;

    Realm mRealm;
    /**
     * History keywords, stored as both key and value so repeats collapse into one entry; HashMap
     * order is unspecified, so chip order need not match typing order.
     */
    Map<String, String> searchMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();

        // Must exist before any search starts, since getSearch calls it directly.
        mController = new SearchController(this);

        initView();

    }

    public void initView() {
        Intent intent = getIntent();
        showHouseList = intent.getBooleanExtra("showHouseList", false);
        toolbar_title.setText("搜索");

        edit_search.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_search, InputMethodManager.SHOW_IMPLICIT);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        re_search.setLayoutManager(manager);

        // Only history rows saved under the current token are loaded, so each token sees its own
        // keyword list.
        RealmResults<SearchRealm> realmResults = mRealm.where(SearchRealm.class)
                .equalTo("token", DataProviderFactory.getToken())
                .findAll();
        if (realmResults != null && realmResults.size() > 0) {
            for (int i = 0; i < realmResults.size(); i++) {
                String s = realmResults.get(i).getSearch();
                searchMap.put(s, s);
            }
            // Chips are drawn only when something was stored; otherwise the history layout starts
            // empty.
            setSearchLayout();
        }

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send action or an Enter key; a hardware Enter delivers both a down
                // and an up event, so only the up event, or an action with no event, searches,
                // giving one request per press.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Drops any queued delayed search so the same text is not searched again
                        // when its timer fires.
                        mHandler.removeCallbacksAndMessages(null);
                        getSearch(edit_search.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-blank edit queues a search for that exact text one second later, and
                // the handler searches only if the field still matches; typing "ab" then "abc"
                // within a second queues both, the "ab" message meets "abc" and is ignored, and
                // the "abc" one searches.
                if (s.length() != 0 && s.toString().trim().length() != 0) {
                    Message msg = Message.obtain();
                    msg.what = searchWhat;
                    msg.obj = s.toString().trim();
                    mHandler.sendMessageDelayed(msg, 1000);
                } else {
                    setSearchLayout();
                    tv_history.setVisibility(View.VISIBLE);
                    tv_delete_history.setVisibility(View.VISIBLE);
                    layout_history.setVisibility(View.VISIBLE);

                    re_search.setVisibility(View.GONE);
                    tv_no_search.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getSearch(String search) {
        // Empty text only shows an error toast; nothing is recorded or requested.
        if (TextUtils.isEmpty(search))
            MyUtils.showErrToast(SearchActivity.this, "请输入写字楼或者商圈名");
        else {
            tv_history.setVisibility(View.GONE);
            tv_delete_history.setVisibility(View.GONE);
            layout_history.setVisibility(View.GONE);
            // The keyword joins the history before the request, so it is kept even if the search
            // fails or finds nothing.
            searchMap.put(search, search);
            mController.searchKey(search);
        }
    }

    @Override
    public void setSearchData() {
        // Reads the controller's list directly, so it relies on being called after the list is
        // filled, as the controller does in onNext.
        if (mController.searchList != null && mController.searchList.size() > 0) {
            re_search.setVisibility(View.VISIBLE);
            tv_no_search.setVisibility(View.GONE);

            if (searchAdapter == null) {
                // The adapter receives the field text as it stands now; later updateUI calls pass
                // only the list.
                searchAdapter = new SearchAdapter(mController.searchList,
                        SearchActivity.this,
                        edit_search.getText().toString());
                re_search.setAdapter(searchAdapter);
            } else
                searchAdapter.updateUI(mController.searchList);

            MyUtils.getItemDecoration(re_search, this);
        } else {
            // No group had entries, so the empty notice replaces the list.
            re_search.setVisibility(View.GONE);
            tv_no_search.setVisibility(View.VISIBLE);
        }
    }

    public void setSearchLayout() {
        // Every call rebuilds all chips from searchMap, so repeated calls never duplicate chips.
        layout_history.removeAllViews();
        for (Map.Entry<String, String> m : searchMap.entrySet()) {
            // 8 dp converted to pixels for the screen density, used on all four sides of each
            // chip.
            final int padding = MyUtils.dip2px(this, 8.0F);
            // Empty keys are skipped, so an empty history entry never yields a blank chip.
            if (!TextUtils.isEmpty(m.getKey())) {
                final TextView like = new TextView(this);
                like.setText(m.getKey());
                like.setTextColor(getResources().getColor(R.color.txt2));
                like.setBackground(getResources().getDrawable(R.drawable.bg_detail_lab));
                like.setTextSize(14.0F);
                like.setGravity(Gravity.CENTER);
                like.setPadding(padding, padding, padding, padding);

                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_history.setVisibility(View.GONE);
                        tv_delete_history.setVisibility(View.GONE);
                        layout_history.setVisibility(View.GONE);
                        // Setting the text fires afterTextChanged, so a tapped chip goes through
                        // the normal one-second debounced search rather than searching at once.
                        edit_search.setText(like.getText().toString());
                    }
                });

                layout_history.addView(like);
            }
        }
    }

    @OnClick(R.id.tv_delete_history)
    public void deleteClick() {
        // Only the in-memory history is cleared here; the empty map reaches storage at the next
        // onStop.
        searchMap.clear();
        layout_history.removeAllViews();
    }

    @OnClick(R.id.img_tool_back)
    public void toolClick() {
        closeInput();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Runs on every stop, not only when finishing, so history is handed over even if the
        // process is later killed in the background.
        RealmInfo.saveSearchList(mRealm, searchMap);
    }

    public void searchOver(SearchList searchList) {
        Intent intent = new Intent(SearchActivity.this, HouseListActivity.class);
        intent.putExtra("SearchWord", edit_search.getText().toString().trim());
        intent.putExtra("SearchEntry", searchList);
        String type;
        // A remark equal to searchKeyType[1] selects houseBuildingType[0]; any other remark
        // selects houseBuildingType[1].
        if (searchList.getRemark().equals(Constant.searchKeyType[1]))
            type = Constant.houseBuildingType[0];
        else
            type = Constant.houseBuildingType[1];
        intent.putExtra("houseBuildingType", type);
        // Result code 200 goes back to the caller that set showHouseList; otherwise
        // HouseListActivity is opened fresh, and either way this screen closes.
        if (showHouseList)
            setResult(200, intent);
        else
            startActivity(intent);
        closeInput();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages keeps a delayed search from touching views or the closed Realm
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (mRealm != null) {
            mRealm.close();
        }
    }

    public void closeInput() {
        // Hides the keyboard only when a focused view with a window token exists, since
        // hideSoftInputFromWindow needs that token.
        if (imm.isActive()) {
            if (SearchActivity.this.getCurrentFocus() != null && SearchActivity.this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    {
        // Debounced search: runs only if the text is unchanged when the delayed message arrives
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == searchWhat) {
                    String s = edit_search.getText().toString().trim();
                    if (msg.obj.toString().equals(s)) {
                        // A match clears any other queued messages before searching, so one pause
                        // in typing leads to one request.
                        mHandler.removeCallbacksAndMessages(null);
                        getSearch(s);
                    }
                }
            }
        };
    }

}
