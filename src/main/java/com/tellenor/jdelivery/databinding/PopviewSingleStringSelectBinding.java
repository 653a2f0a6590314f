/*
 * Wraps the inflated popup layout so callers reach its close image, title and list as typed fields
 * instead of looking them up. Both inflate methods end in bind, which finds each required child by
 * id under the root and casts the root to RoundLinearLayout. If any child is absent, bind fails
 * with that id's resource name.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;

/**
 * Binds popview_single_string_select: a close image, a title and a RecyclerView list under a
 * RoundLinearLayout root.
 */
public final class PopviewSingleStringSelectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView atvSingleClose;

  @NonNull
  public final AppCompatTextView atvSingleTitle;

  @NonNull
  public final RecyclerView rcvSingleString;

  private PopviewSingleStringSelectBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatImageView atvSingleClose, @NonNull AppCompatTextView atvSingleTitle,
      @NonNull RecyclerView rcvSingleString) {
    this.rootView = rootView;
    this.atvSingleClose = atvSingleClose;
    this.atvSingleTitle = atvSingleTitle;
    this.rcvSingleString = rcvSingleString;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewSingleStringSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root gets its layout params from it. Attaching is
   * done separately because inflating with attach true returns the parent, not the root that bind
   * needs. attachToParent true with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static PopviewSingleStringSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popview_single_string_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewSingleStringSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block at the first child not found, so only that one is
    // reported. When all three are found, the method returns from inside the block, so reaching
    // the code after it always means a view is missing.
    missingId: {
      id = R.id.atv_single_close;
      AppCompatImageView atvSingleClose = ViewBindings.findChildViewById(rootView, id);
      if (atvSingleClose == null) {
        break missingId;
      }

      id = R.id.atv_single_title;
      AppCompatTextView atvSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvSingleTitle == null) {
        break missingId;
      }

      id = R.id.rcv_single_string;
      RecyclerView rcvSingleString = ViewBindings.findChildViewById(rootView, id);
      if (rcvSingleString == null) {
        break missingId;
      }

      return new PopviewSingleStringSelectBinding((RoundLinearLayout) rootView, atvSingleClose,
          atvSingleTitle, rcvSingleString);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
