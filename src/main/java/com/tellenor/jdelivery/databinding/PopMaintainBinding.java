/*
 * Binds the maintenance pop-up layout, rooted in a LinearLayout, to its two text views. Inflation
 * produces the tree and bind resolves the children by id. If either lookup returns null, bind
 * throws a NullPointerException carrying the missing view's resource name.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;

public final class PopMaintainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvKnowMaintain;

  @NonNull
  public final AppCompatTextView atvMaintainInfo;

  private PopMaintainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvKnowMaintain, @NonNull AppCompatTextView atvMaintainInfo) {
    this.rootView = rootView;
    this.atvKnowMaintain = atvKnowMaintain;
    this.atvMaintainInfo = atvMaintainInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the returned root has no parent and no layout parameters
   * derived from a container.
   */
  @NonNull
  public static PopMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false. Attaching happens afterwards through
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static PopMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMaintainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Leaving the labelled block by break skips the return and falls through to the error path,
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.atv_know_maintain;
      AppCompatTextView atvKnowMaintain = ViewBindings.findChildViewById(rootView, id);
      if (atvKnowMaintain == null) {
        break missingId;
      }

      id = R.id.atv_maintain_info;
      AppCompatTextView atvMaintainInfo = ViewBindings.findChildViewById(rootView, id);
      if (atvMaintainInfo == null) {
        break missingId;
      }

      return new PopMaintainBinding((LinearLayout) rootView, atvKnowMaintain, atvMaintainInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
