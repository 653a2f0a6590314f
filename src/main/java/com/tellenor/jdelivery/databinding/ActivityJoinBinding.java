/*
 * Binds the activity_join layout's views to typed fields. inflate builds the view tree from
 * R.layout.activity_join and passes its top view to bind, and a caller that already has the tree
 * can call bind directly. bind looks up seven child views by id and returns an instance holding
 * them. The constructor is private and only bind calls it, so every instance holds all seven
 * views; if one is missing, bind throws a NullPointerException naming it instead.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;

public final class ActivityJoinBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so a
   * tree with a different top view type fails only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aivJoinBack;

  @NonNull
  public final AppCompatImageView aivPurpose;

  @NonNull
  public final AppCompatTextView atvSupportStoreName;

  @NonNull
  public final LinearLayout llJoinInfo;

  @NonNull
  public final LinearLayout llSelectSupportStore;

  @NonNull
  public final RoundLinearLayout rllSelectStation;

  @NonNull
  public final RoundAppCompatTextView rtvJoin;

  /**
   * Takes the views positionally in field order. Several parameters share a type, so swapping two
   * of them still compiles and binds the wrong view.
   */
  private ActivityJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivJoinBack, @NonNull AppCompatImageView aivPurpose,
      @NonNull AppCompatTextView atvSupportStoreName, @NonNull LinearLayout llJoinInfo,
      @NonNull LinearLayout llSelectSupportStore, @NonNull RoundLinearLayout rllSelectStation,
      @NonNull RoundAppCompatTextView rtvJoin) {
    this.rootView = rootView;
    this.aivJoinBack = aivJoinBack;
    this.aivPurpose = aivPurpose;
    this.atvSupportStoreName = atvSupportStoreName;
    this.llJoinInfo = llJoinInfo;
    this.llSelectSupportStore = llSelectSupportStore;
    this.rllSelectStation = rllSelectStation;
    this.rtvJoin = rtvJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's layout attributes are not resolved against any container and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type without adding it. Adding happens just below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in the same order as the fields, sorted by id name, and each break skips the
    // return. That order decides which single missing view gets reported.
    missingId: {
      id = R.id.aiv_join_back;
      AppCompatImageView aivJoinBack = ViewBindings.findChildViewById(rootView, id);
      if (aivJoinBack == null) {
        break missingId;
      }

      id = R.id.aiv_purpose;
      AppCompatImageView aivPurpose = ViewBindings.findChildViewById(rootView, id);
      if (aivPurpose == null) {
        break missingId;
      }

      id = R.id.atv_supportStore_name;
      AppCompatTextView atvSupportStoreName = ViewBindings.findChildViewById(rootView, id);
      if (atvSupportStoreName == null) {
        break missingId;
      }

      id = R.id.ll_join_info;
      LinearLayout llJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (llJoinInfo == null) {
        break missingId;
      }

      id = R.id.ll_select_supportStore;
      LinearLayout llSelectSupportStore = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSupportStore == null) {
        break missingId;
      }

      id = R.id.rll_select_station;
      RoundLinearLayout rllSelectStation = ViewBindings.findChildViewById(rootView, id);
      if (rllSelectStation == null) {
        break missingId;
      }

      id = R.id.rtv_join;
      RoundAppCompatTextView rtvJoin = ViewBindings.findChildViewById(rootView, id);
      if (rtvJoin == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityJoinBinding((RelativeLayout) rootView, aivJoinBack, aivPurpose,
          atvSupportStoreName, llJoinInfo, llSelectSupportStore, rllSelectStation, rtvJoin);
    }
    // For example, if aiv_join_back is found but aiv_purpose is not, id still equals
    // R.id.aiv_purpose here and the message ends with that view's resource name, such as its
    // id/aiv_purpose entry. Any view missing later in the order goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
