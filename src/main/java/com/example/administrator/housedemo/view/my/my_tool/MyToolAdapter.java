/*
 * The admin's tools row on the my page: one entry per Constant.myTools name. 电子确认 opens the
 * electron confirmation, 消息中心 the message center, and the template entries download their
 * template through MyFragment.freemarker (1 houses, 2 buildings).
 */
package com.example.administrator.housedemo.view.my.my_tool;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.view.my.MyFragment;

/**
 * Builds one row per tool name. The name alone picks what a tap does, so a name that matches no
 * case below still shows but does nothing when tapped.
 */
public class MyToolAdapter extends RecyclerView.Adapter<MyToolAdapter.ToolHolder> {
    /**
     * Kept in display order, and its length is the item count. Each string must match a case label
     * exactly, character for character, to get an action.
     */
    String[] tools;
    /**
     * Supplies the Context for starting activities and receives the template calls, so rows only
     * act while this fragment is attached.
     */
    MyFragment fragment;

    public MyToolAdapter(String[] tools, MyFragment fragment) {
        this.tools = tools;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
        // Final so the click listener can read it. Each bind sets a new listener, so a recycled
        // row always acts for the name it now shows.
        final String tool = tools[position];
        holder.tv_tool.setText(tool);
        holder.tv_tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tool) {
                    case "电子确认":
                        open("com.example.administrator.housedemo.view.my.electron.ElectronActivity");
                        break;
                    case "消息中心":
                        open("com.example.administrator.housedemo.view.chat.AccIdListActivity");
                        break;
                    case "房源模板":
                        fragment.freemarker(1);
                        break;
                    case "盘源模板":
                        fragment.freemarker(2);
                        break;
                }
            }
        });
    }

    /**
     * Starts the activity by its fully qualified class name instead of a class literal. The name
     * must match an activity declared in the manifest, or startActivity throws
     * ActivityNotFoundException.
     */
    private void open(String activity) {
        Intent intent = new Intent();
        intent.setClassName(fragment.getContext(), activity);
        fragment.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    class ToolHolder extends RecyclerView.ViewHolder {
        TextView tv_tool;

        ToolHolder(@NonNull View itemView) {
            super(itemView);
            tv_tool = itemView.findViewById(R.id.tv_tool);
        }
    }
}
