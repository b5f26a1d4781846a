/*
 * Shows a two-column grid of pictures fetched with SynchronizationHelper.getDecorate(). onCreate
 * binds the views, sets the title and the layout manager, and then starts the request. The reply
 * is delivered on the main thread and handed to setAdapter, which builds a DecorateAdapter only
 * when the list has items. The back arrow closes the screen.
 */
package com.example.administrator.housedemo.view.cooperate.decorate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Decorate;
import com.example.administrator.housedemo.featuer.mbo.response.HeadPictureResponse;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class DecorateActivity extends BaseActivity {

    @BindView(R.id.re_decorate)
    RecyclerView re_decorate;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate);
        ButterKnife.bind(this);
        toolbar_title.setText("装修定制");

        // Two items per row; canScrollVertically returning false means the RecyclerView never
        // scrolls vertically by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_decorate.setLayoutManager(layoutManager);
        // The layout manager is set before the request starts, so the adapter attached later
        // always has one to lay out its items.
        getDecorate();
    }
    public void setAdapter(List<Decorate> picture){
        // A null or empty list leaves the grid without a new adapter, so nothing new is shown and
        // any earlier adapter stays in place.
        if (picture != null && picture.size() > 0){
            DecorateAdapter decorateAdapter = new DecorateAdapter(picture, this);
            re_decorate.setAdapter(decorateAdapter);
        }
    }
    @OnClick(R.id.img_tool_back)
    public void tooClick(){
        finish();
    }

    public void getDecorate(){
        // observeOn moves the callbacks to the main thread, which setAdapter needs because it
        // touches views. onError and onCompleted do nothing, so a failed request simply leaves the
        // grid empty.
        SynchronizationHelper.getDecorate().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<HeadPictureResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseTemplate<HeadPictureResponse> headPictureResponseResponseTemplate) {
                // A null template is ignored and a failure code shows the server's message;
                // otherwise the picture list inside its data goes straight to setAdapter, which
                // does the empty-list check.
                if (headPictureResponseResponseTemplate != null && MyUtils.resultsError(DecorateActivity.this, headPictureResponseResponseTemplate.getCode(), headPictureResponseResponseTemplate.getMessage())){
                    setAdapter(headPictureResponseResponseTemplate.getData().getPicture());
                }
            }
        });
    }

}
