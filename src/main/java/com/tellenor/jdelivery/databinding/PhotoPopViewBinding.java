/*
 * Binds the photo pop-up layout, a RoundLinearLayout root with three AppCompatTextView children.
 * The inflate overloads build the tree and defer to bind. bind looks up cancelAtv, patAtv and
 * photoAtv in that order, stops at the first one absent and throws with that view's resource name.
 * A binding is returned only when all three are found.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;

public final class PhotoPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAtv;

  @NonNull
  public final AppCompatTextView patAtv;

  @NonNull
  public final AppCompatTextView photoAtv;

  private PhotoPopViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView cancelAtv, @NonNull AppCompatTextView patAtv,
      @NonNull AppCompatTextView photoAtv) {
    this.rootView = rootView;
    this.cancelAtv = cancelAtv;
    this.patAtv = patAtv;
    this.photoAtv = photoAtv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by an explicit addView after inflation rather than by the inflater,
   * which limits parent to supplying layout parameters. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static PhotoPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPopViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // For example, if patAtv is absent, id is left at R.id.patAtv when the block is exited. The
    // message then names patAtv, even though photoAtv was never checked.
    missingId: {
      id = R.id.cancelAtv;
      AppCompatTextView cancelAtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAtv == null) {
        break missingId;
      }

      id = R.id.patAtv;
      AppCompatTextView patAtv = ViewBindings.findChildViewById(rootView, id);
      if (patAtv == null) {
        break missingId;
      }

      id = R.id.photoAtv;
      AppCompatTextView photoAtv = ViewBindings.findChildViewById(rootView, id);
      if (photoAtv == null) {
        break missingId;
      }

      // rootView must be a RoundLinearLayout, or this cast throws a ClassCastException.
      return new PhotoPopViewBinding((RoundLinearLayout) rootView, cancelAtv, patAtv, photoAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
