/*
 * Shows house description lines as HTML-rendered rows and flags rows whose text is too wide. Each
 * bind hides the ellipsis icon, sets the text, then waits for the next global layout to measure
 * it. If the measured text width reaches the view width minus 10dp, the icon appears, and tapping
 * the text opens TextViewDetailActivity with id under the extra key HouseInfoResponse.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.textview_detail.TextViewDetailActivity;

import java.util.List;

public class HouseInformationAdapter extends RecyclerView.Adapter<HouseInformationAdapter.InformationHolder>{

    Context context;
    List<String> list;
    LayoutInflater inflater;
    /**
     * Sent to the detail screen. It stays 0 when the two-argument constructor is used.
     */
    int id;

    public HouseInformationAdapter(List<String> list, Context context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }
    public HouseInformationAdapter(List<String> list, Context context, int id) {
        this.context = context;
        this.list = list;
        this.id = id;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public InformationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new InformationHolder(inflater.inflate(R.layout.item_information_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InformationHolder informationHolder, int i) {
        // The icon is reset to GONE on every bind so a recycled row that overflowed before does
        // not keep it; the layout check turns it back on when needed.
        informationHolder.img_ellipsize.setVisibility(View.GONE);
        // Html.fromHtml renders the tags. The width check later measures getText().toString(),
        // which is the rendered text without tags.
        informationHolder.tv_information.setText(Html.fromHtml(list.get(i)));
        TvOverFlowed(informationHolder.tv_information, informationHolder.img_ellipsize);
    }

    /**
     * 标题的文字溢出显示省略号检测
     * @param textView
     */
    private void TvOverFlowed(final TextView textView, final View img) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once so the check runs once per bind. The observer is
                // fetched again because the one captured when adding may no longer be alive.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                textView.getHeight();
                // Example: a 300px-wide view at density 2 gives w0 = 300 - 20 = 280. measureText
                // measures the whole text as one line, so text measuring 290px counts as
                // overflowed even if it would wrap.
                double w0 = textView.getWidth()- MyUtils.dip2px(context, 10);
                double w1 = textView.getPaint().measureText(textView.getText().toString());
                // Without overflow the listener of an earlier bind of this recycled view is
                // cleared.
                textView.setOnClickListener(null);
                // The >= test means text that exactly fills the available width also counts as
                // overflowed.
                if (w1 >= w0) {
                    img.setVisibility(View.VISIBLE);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, TextViewDetailActivity.class);
                            intent.putExtra("HouseInfoResponse", id);
                            context.startActivity(intent);
                        }
                    });
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row holder whose two fields ButterKnife.bind fills from the row layout.
     */
    class InformationHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_information)
        TextView tv_information;
        @BindView(R.id.img_ellipsize)
        ImageView img_ellipsize;
        public InformationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
