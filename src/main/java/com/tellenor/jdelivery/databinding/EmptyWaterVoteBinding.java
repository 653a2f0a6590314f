/*
 * Binds empty_water_vote: an image view and a text view found by id under a ConstraintLayout root.
 * inflate creates the views and delegates to bind, which looks the two children up in order and
 * throws, naming the first one missing.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;

public final class EmptyWaterVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivEmpty;

  @NonNull
  public final AppCompatTextView atvEmpty;

  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * bind passes the same object for both rootView and clEmpty.
   */
  private EmptyWaterVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivEmpty, @NonNull AppCompatTextView atvEmpty,
      @NonNull ConstraintLayout clEmpty) {
    this.rootView = rootView;
    this.aivEmpty = aivEmpty;
    this.atvEmpty = atvEmpty;
    this.clEmpty = clEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWaterVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWaterVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps bind's argument the layout
    // root, with parent layout params applied.
    View root = inflater.inflate(R.layout.empty_water_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWaterVoteBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the failure path can report which view was missing.
    missingId: {
      id = R.id.aiv_empty;
      AppCompatImageView aivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (aivEmpty == null) {
        break missingId;
      }

      id = R.id.atv_empty;
      AppCompatTextView atvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (atvEmpty == null) {
        break missingId;
      }

      // clEmpty is not looked up by id; it is the root itself, so the root must be a
      // ConstraintLayout or the cast throws.
      ConstraintLayout clEmpty = (ConstraintLayout) rootView;

      return new EmptyWaterVoteBinding((ConstraintLayout) rootView, aivEmpty, atvEmpty, clEmpty);
    }
    // Reached only through a break; turns the failed id into its resource name, for example
    // package:id/atv_empty when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
