/*
 * Shows keyword search results as groups, each a header with its kind and count over entry rows
 * built in code. The kind comes from the group's remark, or else from its first entry's remark.
 * Each entry's note is HTML-escaped and has the keyword wrapped in red through mark; a building
 * name that differs from the note is added in the txt3 colour, and the result goes through
 * Html.fromHtml. A tap hands the entry to SearchActivity.searchOver, so the Context must be that
 * activity. updateUI swaps the whole list and redraws every row.
 */
package com.example.administrator.housedemo.view.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;

import java.util.List;

/**
 * The keyword search's result groups: one row per group, headed by its kind and count, listing
 * its entries with the searched keyword marked in red; tapping an entry hands it to
 * SearchActivity.searchOver.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    /**
     * Replaced whole by updateUI and read by getItemCount, so it must never be null.
     */
    private List<SearchList> mList;
    private final Context mContext;
    /**
     * Fixed for the adapter's lifetime; updateUI changes the results but not the word that is
     * marked.
     */
    private final String keyword;

    public SearchAdapter(List<SearchList> list, Context context, String keyword) {
        this.mList = list;
        this.mContext = context;
        this.keyword = keyword;
    }

    public void updateUI(List<SearchList> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        SearchList group = mList.get(position);
        List<SearchList> items = group.getList();
        // Example: a null group remark with a first entry remarked "X" and a count of 3 gives
        // "X（3）". If the group has no entries either, the header is just "（3）".
        String kind = group.getRemark() != null ? group.getRemark()
                : items != null && !items.isEmpty() ? items.get(0).getRemark() : "";
        holder.tv_search_type.setText(kind + "（" + group.getCount() + "）");
        // Entry rows are rebuilt on every bind, so a recycled holder must first lose the previous
        // group's rows.
        holder.layout_search_item.removeAllViews();
        if (items == null) {
            return;
        }
        // Converts 12dp to pixels once per bind and uses it on all four sides of every entry.
        int padding = MyUtils.dip2px(mContext, 12);
        for (final SearchList item : items) {
            TextView tv = new TextView(mContext);
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextSize(15);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.txt1));
            // The note is escaped before any markup is added, so a '<' or '&' in it cannot break
            // the HTML.
            String text = mark(item.getNote());
            // Adds the building name only when it is present and is not the note itself, so a
            // building entry does not show its name twice.
            if (!TextUtils.isEmpty(item.getOfficeBuildingName()) && !item.getOfficeBuildingName().equals(item.getNote())) {
                text += MyUtils.changTextColor("\t" + item.getOfficeBuildingName(), ContextCompat.getColor(mContext, R.color.txt3));
            }
            tv.setText(Html.fromHtml(text));
            // The cast only holds inside SearchActivity; any other Context throws
            // ClassCastException on the tap.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchActivity) mContext).searchOver(item);
                }
            });
            holder.layout_search_item.addView(tv);
        }
    }

    /** The name as HTML with each occurrence of the keyword in red. */
    private String mark(String name) {
        // A null note becomes "", so later steps never see null.
        String text = TextUtils.htmlEncode(name == null ? "" : name);
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        // The keyword is trimmed, then escaped the same way as the note so the two match. Example:
        // "A&B" becomes "A&amp;B", which is then found inside the escaped note.
        String word = TextUtils.htmlEncode(keyword.trim());
        // String.replace marks every literal, case-sensitive occurrence. A keyword made only of
        // spaces trims to "" and leaves the text unmarked.
        return word.isEmpty() ? text : text.replace(word, MyUtils.changTextColor(word, ContextCompat.getColor(mContext, R.color.red)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        TextView tv_search_type;
        LinearLayout layout_search_item;

        SearchHolder(@NonNull View itemView) {
            super(itemView);
            tv_search_type = itemView.findViewById(R.id.tv_search_type);
            layout_search_item = itemView.findViewById(R.id.layout_search_item);
        }
    }
}
