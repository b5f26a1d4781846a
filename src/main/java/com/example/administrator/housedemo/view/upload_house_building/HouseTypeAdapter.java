/*
 * The house-type rows of the house form: each row shows its type name, orientation and window (a
 * tap opens the activity's HouseTypeDialog for that row) and an area typed straight into the row.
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
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;

import java.util.ArrayList;

/**
 * Binds each HouseType to a row. Name, orientation and window are display-only and change through
 * the activity's HouseTypeDialog. The area field writes straight into its item, so the list is
 * current whenever it is submitted or saved.
 */
public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.Holder> {
    /**
     * This is the activity's houseTypeList itself (see setHouseTypeAdapter), so
     * houseTypeIsComplete and saveHouseRealm read the areas typed in these rows.
     */
    ArrayList<HouseType> mList;
    UploadHouseActivity activity;

    public HouseTypeAdapter(ArrayList<HouseType> list, UploadHouseActivity activity) {
        mList = list;
        this.activity = activity;
    }

    /**
     * Swaps the reference and redraws every row.
     */
    public void updateUI(ArrayList<HouseType> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_house_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        HouseType t = mList.get(position);
        holder.tv_houseTypeName.setText(t.getHouseTypeName());
        holder.tv_type_orientation.setText(t.getRoomOrientation());
        holder.tv_window.setText(t.getWindow());
        // Setting the area also runs the watcher added in Holder.
        holder.edit_type_extensive.setText(t.getExtensive());
        // Shared by the three text views. It reads the position at tap time, so a row shifted by
        // an insert or delete still opens its own item.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog edits houseTypeList.get(i) in place, then redraws this row.
                activity.showHouseTypeDialog(holder.getAdapterPosition());
            }
        };
        holder.tv_houseTypeName.setOnClickListener(pick);
        holder.tv_type_orientation.setOnClickListener(pick);
        holder.tv_window.setOnClickListener(pick);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tv_houseTypeName;
        TextView tv_type_orientation;
        TextView tv_window;
        EditText edit_type_extensive;

        Holder(@NonNull View itemView) {
            super(itemView);
            tv_houseTypeName = itemView.findViewById(R.id.tv_houseTypeName);
            tv_type_orientation = itemView.findViewById(R.id.tv_type_orientation);
            tv_window = itemView.findViewById(R.id.tv_window);
            edit_type_extensive = itemView.findViewById(R.id.edit_type_extensive);
            // One watcher per holder, so rebinding never adds a second one.
            edit_type_extensive.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int i = getAdapterPosition();
                    // Writes only when the holder has a position inside the current list. Example:
                    // right after the last row is deleted, a pending edit for it is dropped
                    // instead of indexing past the end.
                    if (i != RecyclerView.NO_POSITION && i < mList.size()) {
                        mList.get(i).setExtensive(s.toString());
                    }
                }
            });
        }
    }
}
