/*
 * Hosts the two bottom tabs in one container. Each tab's fragment is created the first time it is
 * shown, and after that it is only shown or hidden. onCreate connects the tab labels' clicks to
 * showTab, requests the user's info, shows tab 0 and starts the upload service. The user info is
 * kept in a field and handed to the my tab when createTab builds it.
 */
package com.example.administrator.housedemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.UserInfo;
import com.example.administrator.housedemo.featuer.mbo.response.UserInfoResponse;
import com.example.administrator.housedemo.featuer.server.UploadService;
import com.example.administrator.housedemo.view.home_page.HomePageFragment;
import com.example.administrator.housedemo.view.my.MyFragment;

import rx.Subscriber;

/**
 * The main screen: a bottom bar of two tabs, 首页 and 我的, each showing its fragment in one
 * container.
 */
public class MainActivity extends BaseActivity {
    /**
     * Indexed like tabs, 0 for home and 1 for my; a slot stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[2];
    private TextView[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of i for the listener to capture, since the loop variable itself keeps
            // changing.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // showTab(0) right after this does not wait for onNext; only the my tab reads userInfo.
        getUserInfo();
        showTab(0);
        startService(new Intent(this, UploadService.class));
    }

    /**
     * Shows the tab's fragment, made on first use, and hides the other one.
     */
    public void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Recolours every tab on each call: the chosen one gets md_blue5 and the rest get
            // txt2.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.md_blue5 : R.color.txt2));
        }
        // On the first visit the fragment is added with commitNow, so it is attached before the
        // show/hide pass below runs.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            // createTab returns null for any index other than 0 or 1; in that case nothing is
            // added, shown or hidden.
            if (fragments[index] == null) {
                return;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragments[index]).commitNow();
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Visits every fragment made so far, so switching from 1 back to 0 hides 1 and shows 0;
        // slots never filled are skipped.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment == fragments[index]) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitNow();
    }

    private Fragment createTab(int index) {
        if (index == 0) {
            return HomePageFragment.getInstance();
        }
        if (index == 1) {
            MyFragment myFragment = MyFragment.getInstance();
            // userInfo is read only here, when the my tab is first made, so the tab gets whatever
            // onNext has stored by then, possibly null.
            myFragment.initData(userInfo);
            return myFragment;
        }
        return null;
    }

    /**
     * Written by the subscriber in getUserInfo and read by createTab.
     */
    UserInfo userInfo;

    /**
     * The user's phone and picture, handed to the my tab when it is made.
     */
    private void getUserInfo() {
        SynchronizationHelper.getUserInfo().subscribe(new Subscriber<ResponseTemplate<UserInfoResponse>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseTemplate<UserInfoResponse> re) {
                // A null response or null data leaves the previous userInfo in place; errors and
                // completion do nothing.
                if (re != null && re.getData() != null) {
                    userInfo = re.getData().getUserInfo();
                }
            }
        });
    }
}
