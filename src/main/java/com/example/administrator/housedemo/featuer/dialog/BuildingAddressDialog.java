/*
 * Shows a picker anchored to the bottom of the screen for a metro address. The first wheel lists
 * the line names from lineList, and the second lists the stations the server returns for the
 * selected line. Choosing a line writes its name and id into the shared BuildingAddress and starts
 * a new station fetch. That fetch's result rebuilds the station wheel and sets the station field
 * to an entry on that line. The same BuildingAddress is edited in place and passed to the callback
 * on OK, while cancelling only dismisses and keeps any edits already made.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;
import com.example.administrator.housedemo.featuer.mbo.response.MetroLineResponse;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BuildingAddressDialog extends Dialog {

    /**
     * Wheels are bound from the dialog layout by Butter Knife in onCreate and are null until then.
     */
    @BindView(R.id.loop_view1)
    LoopView loop_view1;
    @BindView(R.id.loop_view2)
    LoopView loop_view2;
    @BindView(R.id.loop_view3)
    LoopView loop_view3;

    /**
     * Holds the line names in the same order as lineList, so an index on the first wheel also
     * indexes lineList.
     */
    List<String> list1=new ArrayList<>();
    /**
     * Holds the station names for the most recent fetch; getMetroList replaces this reference on
     * every call, and its callbacks compare against it to tell whether they are still current.
     */
    List<String> list;
    // The line whose stations last came back; the address's station belongs to it.
    int stationLineId;

    Context context;
    OptionCallBack callBack;

    /**
     * Must be non-null, since initView reads its size.
     */
    List<BuildingAddress> lineList;
    /**
     * The caller's address, edited in place by the wheel listeners and fetch callbacks; it is also
     * the object returned through OptionCallBack.
     */
    BuildingAddress buildingAddress;

    public BuildingAddressDialog(List<BuildingAddress> lineList,BuildingAddress buildingAddress,@NonNull Context context, OptionCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.context=context;
        this.callBack=callBack;
        this.lineList=lineList;
        this.buildingAddress=buildingAddress;
    }

    /**
     * Receives the edited address when OK is pressed.
     */
    public interface OptionCallBack{
        void ok(BuildingAddress buildingAddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_address);
        ButterKnife.bind(this);
        // Pins the window to the bottom of the screen, full width and as tall as its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    /**
     * Fills the line wheel, picks the starting line, then loads stations for it. When the address
     * already names a line, the wheel starts on the first entry with an equal name, and if none
     * matches no start position is set. With no line named, the first line is chosen and written
     * into the address with its id: lineList [A, B] and an empty line give line A and A's id.
     */
    public void initView(){
        loop_view3.setVisibility(View.GONE);

        for (int i = 0; i < lineList.size(); i++) {
            list1.add(lineList.get(i).getLine());
        }
        if (list1!=null&&list1.size()>0){
            loop_view1.setItems(list1);
            if(!TextUtils.isEmpty(buildingAddress.getLine())) {
                for (int i = 0; i < list1.size(); i++) {
                    if(buildingAddress.getLine().equals(list1.get(i))) {
                        loop_view1.setInitPosition(i);
                        break;
                    }
                }
            }else{
                loop_view1.setInitPosition(0);
                buildingAddress.setLine(list1.get(0));
                buildingAddress.setLineId(lineList.get(0).getLineId());
            }
        }
        // The listener uses the same index for list1 and lineList, which holds because list1 was
        // built from lineList in order.
        loop_view1.setNotLoop();
        loop_view1.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                buildingAddress.setLine(list1.get(index));
                buildingAddress.setLineId(lineList.get(index).getLineId());
                getMetroList(buildingAddress.getLineId());
            }
        });

        // Recording the current line before the first fetch means a failed first fetch keeps the
        // address's existing station instead of clearing it.
        stationLineId=buildingAddress.getLineId();
        getMetroList(buildingAddress.getLineId());
    }

    /**
     * Shows the stations in list and makes the address's station one of them: a matching name
     * keeps its position, otherwise the first station is selected and written back. For example,
     * stations [X, Y, Z] with station Y start the wheel at 1, while station Q or none starts it at
     * 0 and sets the station to X. A new selection listener is installed on every call.
     */
    public void setStation(){
        loop_view2.setItems(list);
        if (list!=null&&list.size()>0){
            if(!TextUtils.isEmpty(buildingAddress.getStation())) {
                boolean found = false;
                for (int i = 0; i < list.size(); i++) {
                    if(buildingAddress.getStation().equals(list.get(i))) {
                        loop_view2.setInitPosition(i);
                        found = true;
                        break;
                    }
                }

                if(!found) {
                    loop_view2.setInitPosition(0);
                    buildingAddress.setStation(list.get(0));
                }
            }else{
                loop_view2.setInitPosition(0);
                buildingAddress.setStation(list.get(0));
            }
            loop_view2.setNotLoop();
            loop_view2.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Ignores an index outside the current list and skips empty names, leaving the
                    // previous station in place.
                    if (list!=null&&index<list.size()&&!TextUtils.isEmpty(list.get(index))) {
                        buildingAddress.setStation(list.get(index));
                    }
                }
            });
        }

    }

    /**
     * Hands the shared address to the callback, then closes; callBack must be non-null because it
     * is not checked.
     */
    @OnClick(R.id.tv_ok)
    public void okClick(){
        callBack.ok(buildingAddress);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick(){
        dismiss();
    }

    /**
     * Each call swaps in a fresh list, and only the latest call's response fills it. Errors and
     * empty responses leave the station wheel as it was; an error after a line change clears the
     * station, which belongs to another line.
     */
    public void getMetroList(final int lineId){
        // The new list's identity marks this call; stations keeps that reference so the callbacks
        // can tell whether a later call has replaced list.
        list=new ArrayList<>();
        final List<String> stations=list;
        // Callbacks run on the main thread, so they can update the wheel and read the shared
        // fields without crossing threads.
        SynchronizationHelper.getMetroList(lineId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<MetroLineResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (stations==list&&lineId!=stationLineId) {
                            buildingAddress.setStation(null);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<MetroLineResponse>> listResponseTemplate) {
                        // Appends each item's station name in response order before recording the
                        // line and redrawing, so setStation sees the complete list.
                        if (stations==list&&listResponseTemplate!=null&&listResponseTemplate.getData()!=null&&listResponseTemplate.getData().size()>0){
                            for (int i = 0; i < listResponseTemplate.getData().size(); i++) {
                                list.add(listResponseTemplate.getData().get(i).getMetroStation());
                            }
                            stationLineId=lineId;
                            setStation();
                        }
                    }
                });
    }
}
