/*
 * Building name search for the upload forms: as the user types, getBuildingList(name,
 * uploadHouseType) lists the matching buildings (1: office buildings for a house, 2: buildings
 * for a building form); a tap returns the row as "BuildingInfo" with result code 202, which the
 * forms read (as DeletePictureActivity answers 201).
 */
package com.example.administrator.housedemo.view.upload_house_building.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Each search replaces the shown rows, and the chosen row goes back to the caller through the
 * activity result.
 */
public class UploadSearchActivity extends BaseActivity {
    EditText edit_search;
    RecyclerView recy_search;
    /**
     * Backs the adapter; it is cleared and refilled only by an accepted search answer.
     */
    List<UploadSearchResponse> list = new ArrayList<>();
    int uploadHouseType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_search);
        ((TextView) findViewById(R.id.toolbar_title)).setText("搜索楼盘");
        findViewById(R.id.img_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A caller that sends no "uploadHouseType" extra gets 1.
        uploadHouseType = getIntent().getIntExtra("uploadHouseType", 1);
        edit_search = findViewById(R.id.edit_search);
        recy_search = findViewById(R.id.recy_search);
        recy_search.setLayoutManager(new LinearLayoutManager(this));
        recy_search.setAdapter(new SearchAdapter());
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts its own request, with no delay or cancelling, so answers can
                // arrive out of order.
                search(s.toString());
            }
        });
        // An empty first search fills the list before typing; its answer is kept only while the
        // field is still empty.
        search("");
    }

    /**
     * name is final so the answer callback can compare it with the field's text; onError is empty,
     * so a failed search leaves the earlier rows shown.
     */
    public void search(final String name) {
        SynchronizationHelper.getBuildingList(name, uploadHouseType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<UploadSearchResponse>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<UploadSearchResponse>> re) {
                        // An answer for text the user has since changed is dropped.
                        if (re == null || re.getData() == null || !name.equals(edit_search.getText().toString())) {
                            return;
                        }
                        // Replaces the rows rather than appending, then a full refresh redraws
                        // them.
                        list.clear();
                        list.addAll(re.getData());
                        recy_search.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(UploadSearchActivity.this).inflate(R.layout.item_upload_search, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            // Binds from the shared list, so a row always shows the latest accepted answer.
            UploadSearchResponse r = list.get(position);
            holder.tv_name.setText(r.getBuildingName());
            holder.tv_address.setText(r.getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The position is read at click time rather than captured at bind time,
                    // because refreshes can move rows after binding.
                    intent.putExtra("BuildingInfo", list.get(holder.getAdapterPosition()));
                    // Leaving by the back arrow finishes without setResult, so the caller gets
                    // RESULT_CANCELED and no "BuildingInfo".
                    setResult(202, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_address;

            /**
             * The two text views are looked up once per row view and reused on every bind.
             */
            Holder(@NonNull View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_address = itemView.findViewById(R.id.tv_address);
            }
        }
    }
}
