/*
 * Binds item_single_string: a LinearLayout root with a text view and a plain View, both required.
 * bind checks the text view first, then the line view, and builds the binding only when both
 * exist; otherwise it throws, naming the missing id.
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

public final class ItemSingleStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvString;

  /**
   * Typed as plain View, so any widget with id v_string_line satisfies the lookup.
   */
  @NonNull
  public final View vStringLine;

  private ItemSingleStringBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvString, @NonNull View vStringLine) {
    this.rootView = rootView;
    this.atvString = atvString;
    this.vStringLine = vStringLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take parent layout params without
    // being attached twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleStringBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below instead of repeating the
    // error code for each view.
    missingId: {
      id = R.id.atv_string;
      AppCompatTextView atvString = ViewBindings.findChildViewById(rootView, id);
      if (atvString == null) {
        break missingId;
      }

      id = R.id.v_string_line;
      // If atv_string was also missing, control never reaches here, so only the first absent id is
      // reported.
      View vStringLine = ViewBindings.findChildViewById(rootView, id);
      if (vStringLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemSingleStringBinding((LinearLayout) rootView, atvString, vStringLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
