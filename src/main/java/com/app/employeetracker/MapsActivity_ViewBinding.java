/*
 * Connects MapsActivity's fields to the views in its layout and routes clicks on five of those
 * views to the activity's handler methods. The constructor looks up each view under a root view,
 * casts it to the field's type, stores it on the activity and, for clickable views, also keeps the
 * view in a field of its own and attaches a listener. unbind() undoes this by nulling the
 * activity's view fields and detaching the five listeners. The binding must be created after the
 * activity's layout is inflated, and unbind() can succeed only once.
 */
package com.app.employeetracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.employeetracker.widget.CustomTextViewMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target activity until unbind() runs; the five view fields hold only the views that got
 * click listeners, so unbind() can detach them.
 */
public class MapsActivity_ViewBinding implements Unbinder {
  private MapsActivity target;

  private View view7f08025d;

  private View view7f080375;

  private View view7f080417;

  private View view7f080150;

  private View view7f08014d;

  @UiThread
  public MapsActivity_ViewBinding(MapsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; otherwise
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    View view;
    // The two-step find-then-cast form is used where the view is needed both as a typed field and
    // as a click source; the description string is what appears in the error if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'ivBack' and method 'oniv_BackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_Back, "field 'ivBack'", ImageView.class);
    // Kept so unbind() can reach this view even after the activity's field has been nulled.
    view7f08025d = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap calls oniv_BackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_BackClicked();
      }
    });
    // Views without a click handler use the single-call find-and-cast form and are not kept by
    // this binding.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextViewMedium.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivOffline = Utils.findRequiredViewAsType(source, R.id.iv_Offline, "field 'ivOffline'", CircleImageView.class);
    target.cvDrag = Utils.findRequiredViewAsType(source, R.id.cv_Drag, "field 'cvDrag'", CardView.class);
    target.ivvUserProfile = Utils.findRequiredViewAsType(source, R.id.ivv_UserProfile, "field 'ivvUserProfile'", CircleImageView.class);
    target.cvServiceArrived = Utils.findRequiredViewAsType(source, R.id.cv_ServiceArrived, "field 'cvServiceArrived'", CardView.class);
    target.applayout = Utils.findRequiredViewAsType(source, R.id.applayout, "field 'applayout'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_UserName, "field 'tvUserName'", CustomTextViewMedium.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tv_Designation, "field 'tvDesignation'", CustomTextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.ivLogout, "field 'ivLogout' and method 'onViewClicked'");
    target.ivLogout = Utils.castView(view, R.id.ivLogout, "field 'ivLogout'", ImageView.class);
    view7f080375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Update, "field 'tvUpdate' and method 'ontv_UpdateClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_Update, "field 'tvUpdate'", CustomTextViewMedium.class);
    view7f080417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_UpdateClicked();
      }
    });
    target.tvUserLastname = Utils.findRequiredViewAsType(source, R.id.tv_UserLastname, "field 'tvUserLastname'", CustomTextViewMedium.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_Update, "field 'llUpdate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCurrentMarker, "field 'ivCurrentMarker' and method 'onivCurrentMarkerClicked'");
    target.ivCurrentMarker = Utils.castView(view, R.id.ivCurrentMarker, "field 'ivCurrentMarker'", ImageView.class);
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivCurrentMarkerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_current_loc, "field 'ivCurrentLoc' and method 'oniv_current_locClicked'");
    target.ivCurrentLoc = Utils.castView(view, R.id.iv_current_loc, "field 'ivCurrentLoc'", ImageView.class);
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_current_locClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and then clearing the field makes a second unbind() call hit the null
    // check and throw instead of nulling twice.
    MapsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the torn-down layout.
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.ivOffline = null;
    target.cvDrag = null;
    target.ivvUserProfile = null;
    target.cvServiceArrived = null;
    target.applayout = null;
    target.tvUserName = null;
    target.tvDesignation = null;
    target.ivLogout = null;
    target.tvUpdate = null;
    target.tvUserLastname = null;
    target.llUpdate = null;
    target.ivCurrentMarker = null;
    target.ivCurrentLoc = null;

    // Each anonymous listener captures the activity, so removing it breaks the path from the view
    // back to the activity before the field is dropped.
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
    view7f080375.setOnClickListener(null);
    view7f080375 = null;
    view7f080417.setOnClickListener(null);
    view7f080417 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
  }
}
