/*
 * Binds the deal popup layout, a RoundLinearLayout root with agree and cancel views of type
 * RoundAppCompatTextView and two plain TextViews. The inflate methods build the tree and pass the
 * root to bind. bind requires all four children before constructing the instance and otherwise
 * throws naming the first missing ID.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;

public final class DealPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundAppCompatTextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final TextView tvReadAgree;

  private DealPopViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundAppCompatTextView tvAgree, @NonNull TextView tvAgreement,
      @NonNull RoundAppCompatTextView tvCancel, @NonNull TextView tvReadAgree) {
    // Assigned once from views bind already found, so none of these fields is ever null.
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvReadAgree = tvReadAgree;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens next, and only on
    // request, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.deal_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealPopViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is reported below.
    int id;
    missingId: {
      // The generic lookup is cast to RoundAppCompatTextView at this assignment. A plain TextView
      // under tv_agree throws ClassCastException instead of returning null.
      id = R.id.tv_agree;
      RoundAppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundAppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_read_agree;
      TextView tvReadAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAgree == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new DealPopViewBinding((RoundLinearLayout) rootView, tvAgree, tvAgreement, tvCancel,
          tvReadAgree);
    }
    // For example, with tv_agree and tv_agreement present but tv_cancel absent, the message ends
    // with a name of the form package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
