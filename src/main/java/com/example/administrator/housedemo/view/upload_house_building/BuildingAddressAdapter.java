/*
 * The metro rows of the building form: each row shows its line and station (a tap opens the
 * activity's line and station picker for that row) and an exit typed straight into the row.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;

import java.util.ArrayList;

/**
 * Binds each BuildingAddress to a row. Line and station are only displayed here and change through
 * the activity's picker. The exit field writes back into its list item on every keystroke, so the
 * list always holds what the user typed.
 */
public class BuildingAddressAdapter extends RecyclerView.Adapter<BuildingAddressAdapter.Holder> {
    /**
     * The list passed in by the activity. Exit edits are written into its items, so whoever holds
     * this list sees them.
     */
    ArrayList<BuildingAddress> mList;
    UploadBuildingActivity activity;

    public BuildingAddressAdapter(ArrayList<BuildingAddress> list, UploadBuildingActivity activity) {
        mList = list;
        this.activity = activity;
    }

    /**
     * Only swaps the reference and redraws; edits made so far stay in the items of the old list.
     */
    public void updateUI(ArrayList<BuildingAddress> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_building_address, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        BuildingAddress t = mList.get(position);
        holder.tv_line.setText(t.getLine());
        holder.tv_station.setText(t.getStation());
        // Setting the text also runs the TextWatcher added in Holder.
        holder.edit_exit.setText(t.getExit());
        // One listener serves both text views. It reads the position at tap time, not at bind
        // time, so it stays correct after rows above are inserted or removed.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be NO_POSITION (-1) during a pending layout change, and
                // the activity receives that value as it is.
                activity.showAddressDialog(holder.getAdapterPosition());
            }
        };
        holder.tv_line.setOnClickListener(pick);
        holder.tv_station.setOnClickListener(pick);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tv_line;
        TextView tv_station;
        EditText edit_exit;

        Holder(@NonNull View itemView) {
            super(itemView);
            tv_line = itemView.findViewById(R.id.tv_line);
            tv_station = itemView.findViewById(R.id.tv_station);
            edit_exit = itemView.findViewById(R.id.edit_exit);
            // Added once per holder rather than on each bind, so recycling never stacks watchers.
            // It finds its item through the holder's current position.
            edit_exit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int i = getAdapterPosition();
                    // Skips the write when the holder is not bound to a position, or when the list
                    // has been replaced by a shorter one.
                    if (i != RecyclerView.NO_POSITION && i < mList.size()) {
                        mList.get(i).setExit(s.toString());
                    }
                }
            });
        }
    }
}
