/*
 * Binds layout_loading_empty: a ConstraintLayout root exposed both through getRoot and as
 * llProgressBar, plus one text view looked up as emptyAtv. bind performs the single lookup and
 * throws, naming emptyAtv, if it is absent.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;

public final class LayoutLoadingEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyAtv;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout llProgressBar;

  private LayoutLoadingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyAtv, @NonNull ConstraintLayout llProgressBar) {
    this.rootView = rootView;
    this.emptyAtv = emptyAtv;
    this.llProgressBar = llProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false here, with addView afterwards, means the returned root is the layout
    // itself.
    View root = inflater.inflate(R.layout.layout_loading_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id can reach the throw below, since llProgressBar comes from the root.
      id = R.id.emptyAtv;
      AppCompatTextView emptyAtv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAtv == null) {
        break missingId;
      }

      // No id lookup happens here; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout llProgressBar = (ConstraintLayout) rootView;

      return new LayoutLoadingEmptyBinding((ConstraintLayout) rootView, emptyAtv, llProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
