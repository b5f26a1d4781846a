/*
 * Binds the views of a MyFragment layout to the fragment's fields and routes their clicks to the
 * fragment's handler methods, then undoes all of it on unbind. The constructor looks each view up
 * under the given source view and, where the fragment keeps a field for it, stores it there. It
 * also keeps its own reference to every clickable view and attaches a debounced listener that
 * calls the matching fragment method. unbind must run once, after the constructor, and clears both
 * the fragment's fields and the listeners so no view keeps the fragment reachable.
 */
package com.example.administrator.housedemo.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class MyFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being bound; unbind sets it to null, which also marks the bindings as cleared
	 * so a second unbind fails.
	 */
	private MyFragment target;

	/**
	 * These references are kept only so unbind can detach each click listener; the ten views from
	 * img_upload_house onward have no matching fragment field.
	 */
	private View imgHeadView;
	private View tvType1View;
	private View tvType2View;
	private View tvType3View;
	private View imgUploadHouseView;
	private View imgUploadBuildingView;
	private View tvAdmin1View;
	private View tvInformationView;
	private View tvUser1View;
	private View tvUser2View;
	private View tvUser3View;
	private View tvAdmin2View;
	private View tvAdmin4View;
	private View tvAdmin5View;

	/**
	 * Must run on the main thread after the fragment's layout is inflated into source. Any id
	 * missing from that layout makes findRequiredView throw an IllegalStateException naming the
	 * field or method from the description string, so the layout and these ids must stay in step.
	 */
	@UiThread
	public MyFragment_ViewBinding(final MyFragment target, View source) {
		this.target = target;

		View view;
		// img_head is both a field and a click target, so it is looked up once with
		// findRequiredView and then cast rather than found twice; castView throws if the view is
		// not an ImageView.
		view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'headClick'");
		target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
		imgHeadView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// calls headClick only once; the same holds for every listener below.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.headClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'tv_type1Click'");
		target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
		tvType1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_type1Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'tv_type2Click'");
		target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
		tvType2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_type2Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tv_type3' and method 'tv_type3Click'");
		target.tv_type3 = Utils.castView(view, R.id.tv_type3, "field 'tv_type3'", TextView.class);
		tvType3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_type3Click();
			}
		});
		// These five views only fill fields and get no listener, so this class keeps no reference
		// to them and unbind only has to clear the fields.
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", RelativeLayout.class);
		target.layout_admin = Utils.findRequiredViewAsType(source, R.id.layout_admin, "field 'layout_admin'", RelativeLayout.class);
		target.re_tool = Utils.findRequiredViewAsType(source, R.id.re_tool, "field 're_tool'", RecyclerView.class);
		target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
		// From here on the views are click targets only: the fragment gets no field for them, and
		// this class's reference is the only one used to remove the listener later.
		view = Utils.findRequiredView(source, R.id.img_upload_house, "method 'uploadHouseClick'");
		imgUploadHouseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.uploadHouseClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.img_upload_building, "method 'uploadBuildingClick'");
		imgUploadBuildingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.uploadBuildingClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_admin1, "method 'tv_admin1Click'");
		tvAdmin1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_admin1Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_information, "method 'informationClick'");
		tvInformationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.informationClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_user1, "method 'tv_user1Click'");
		tvUser1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_user1Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_user2, "method 'tv_user2Click'");
		tvUser2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_user2Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_user3, "method 'tv_user3Click'");
		tvUser3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_user3Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_admin2, "method 'admin2Click'");
		tvAdmin2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.admin2Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_admin4, "method 'admin4Click'");
		tvAdmin4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.admin4Click();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_admin5, "method 'admin5Click'");
		tvAdmin5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.admin5Click();
			}
		});
	}

	/**
	 * Releases everything the constructor set up; calling it twice throws because target is
	 * already null. Subclasses that override it must call super, as CallSuper requires.
	 */
	@Override
	@CallSuper
	public void unbind() {
		MyFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so this binding no longer refers to the fragment and any later unbind
		// fails at the check above.
		this.target = null;

		// Nulls the nine fragment fields the constructor filled, so the fragment holds no views
		// after unbind.
		target.img_head = null;
		target.tv_type1 = null;
		target.tv_type2 = null;
		target.tv_type3 = null;
		target.tv_name = null;
		target.layout_user = null;
		target.layout_admin = null;
		target.re_tool = null;
		target.tv_user_phone = null;

		// Each listener holds the fragment through the captured target, so removing it lets the
		// fragment be released; the stored view reference is then dropped too.
		imgHeadView.setOnClickListener(null);
		imgHeadView = null;
		tvType1View.setOnClickListener(null);
		tvType1View = null;
		tvType2View.setOnClickListener(null);
		tvType2View = null;
		tvType3View.setOnClickListener(null);
		tvType3View = null;
		imgUploadHouseView.setOnClickListener(null);
		imgUploadHouseView = null;
		imgUploadBuildingView.setOnClickListener(null);
		imgUploadBuildingView = null;
		tvAdmin1View.setOnClickListener(null);
		tvAdmin1View = null;
		tvInformationView.setOnClickListener(null);
		tvInformationView = null;
		tvUser1View.setOnClickListener(null);
		tvUser1View = null;
		tvUser2View.setOnClickListener(null);
		tvUser2View = null;
		tvUser3View.setOnClickListener(null);
		tvUser3View = null;
		tvAdmin2View.setOnClickListener(null);
		tvAdmin2View = null;
		tvAdmin4View.setOnClickListener(null);
		tvAdmin4View = null;
		tvAdmin5View.setOnClickListener(null);
		tvAdmin5View = null;
	}
}
