/*
 * Shows a searchable list of AccidListResponse entries fetched through
 * SynchronizationHelper.selectAccIdList. initView wires up the search box and runs a first query.
 * Each text edit posts a delayed message to mHandler, which queries only once the text has stopped
 * changing, while the keyboard's send or Enter key queries at once. Every query clears accIdList,
 * replaces it with the server data on success and hands it to the adapter through setAdapter.
 * Pending messages are dropped when the activity is destroyed.
 */
package com.example.administrator.housedemo.view.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.AccidListResponse;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AccIdListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recy_accid)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    EditText edit_search;

    AccIdListAdapter adapter;
    /**
     * Replaced wholesale by each successful query, so code holding a reference to an earlier list
     * object does not see later results.
     */
    public List<AccidListResponse> accIdList = new ArrayList<>();
    /**
     * Message handed in through the sendIMMessage intent extra; it is null when that extra is
     * absent.
     */
    public IMMessage message;

    /**
     * Marks the debounce messages that afterTextChanged posts and handleMessage acts on.
     */
    private final int searchWhat = 0x01;
    /**
     * The query in flight, dropped when the activity is destroyed.
     */
    private Subscription searchSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accid_list);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        message = (IMMessage) getIntent().getSerializableExtra("sendIMMessage");
        toolbar_title.setText("消息中心");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard send action or an Enter key; any other action returns
                // false, so default editor handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // soft keyboard actions may arrive without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Drops any pending debounce message, so the same text is not queried a
                        // second time a moment later.
                        mHandler.removeCallbacksAndMessages(null);
                        selectAccIdList();
                        return true;
                    }
                    // The Enter key's ACTION_DOWN is not consumed; only the matching ACTION_UP
                    // searches, so one press runs one query.
                    return false;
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
                Logger.d("===afterTextChanged");
                // Each edit posts its own trimmed snapshot of the text, delayed by 1000 ms;
                // handleMessage ignores every snapshot except the one matching the final text.
                Message msg = Message.obtain();
                msg.what = searchWhat;
                msg.obj = s.toString().trim();
                mHandler.sendMessageDelayed(msg, 1000);
            }
        });
        // The first load uses whatever the search box holds when the view is set up.
        selectAccIdList();
    }

    public void selectAccIdList() {
        showLoadingDialog();
        // The list is emptied before the request. A failed request therefore leaves it empty, and
        // onError refreshes the adapter to show no rows.
        accIdList.clear();
        // The raw, untrimmed box text is the query. Results are delivered on the main thread
        // because setAdapter touches views.
        searchSubscription = SynchronizationHelper.selectAccIdList(edit_search.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<AccidListResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        disMissLoadingDialog();
                        setAdapter();
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<AccidListResponse>> re) {
                        disMissLoadingDialog();
                        // A null response or null data keeps the emptied list, so the adapter is
                        // refreshed to show no rows.
                        if (re != null && re.getData() != null) {
                            accIdList = re.getData();
                        }
                        setAdapter();
                    }
                });
    }

    /**
     * Creates the adapter on the first result and reuses it through updateUI afterwards;
     * getItemDecoration is applied on every refresh.
     */
    public void setAdapter() {
        if (adapter == null) {
            adapter = new AccIdListAdapter(AccIdListActivity.this, accIdList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateUI(accIdList);
        }
        MyUtils.getItemDecoration(recyclerView, AccIdListActivity.this);
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs on the
     * UI thread and may read edit_search.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == searchWhat) {
                String s = edit_search.getText().toString().trim();
                // Example: typing "a" and then "ab" 200 ms apart posts two messages. At 1000 ms
                // "a" fires, does not equal the current "ab", and is ignored; at 1200 ms "ab"
                // matches and the query runs once.
                if (msg.obj.toString().equals(s)) {
                    mHandler.removeCallbacksAndMessages(null);
                    selectAccIdList();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending debounce messages so that a delayed search cannot run after the activity
        // is gone, and drops the query in flight.
        mHandler.removeCallbacksAndMessages(null);
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.back})
    public void backClick() {
        finish();
    }
}
