/*
 * Full-screen preview of one picture with a delete button. Delete returns result code 201 with the
 * same pictureIndex it was given; tapping the picture closes with no result set, so the caller
 * only removes an entry on 201.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;

public class DeletePictureActivity extends BaseActivity {
    @BindView(R.id.img_picture)

    ImageView img_picture;

    String url;
    int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_big_picture);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // -1 marks a missing index; deleteClick would return it unchanged.
            position = getIntent().getIntExtra("pictureIndex", -1);
            url = getIntent().getStringExtra("pictureUrl");
            Glide.with(this).load(url).into(img_picture);
        }
    }

    @OnClick(R.id.img_delete)
    public void deleteClick() {
        Intent intent=new Intent();
        intent.putExtra("pictureIndex",position);
        // Result code 201 matches the request code AddPictureAdapter uses, and it is how the
        // caller tells a delete from a plain close.
        this.setResult(201,intent);
        DeletePictureActivity.this.finish();
    }

    @OnClick(R.id.img_picture)
    public void pictureClick() {
       this.finish();
    }
}
