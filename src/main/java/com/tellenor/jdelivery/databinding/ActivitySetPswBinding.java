/*
 * Binds R.layout.activity_set_psw, exposing five required child views under a LinearLayout root.
 * inflate inflates the layout detached, optionally adds it to a parent and then calls bind. bind
 * finds each ID in sequence and creates the binding only when none is missing. If one is missing,
 * it throws a NullPointerException that names the absent ID.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;

public final class ActivitySetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view found by bind and is never null after construction.
   */
  @NonNull
  public final AppCompatEditText aetSetConfirm;

  @NonNull
  public final AppCompatEditText aetSetPsw;

  @NonNull
  public final AppCompatImageView aivSetPsw;

  @NonNull
  public final AppCompatImageView aivSetPswBack;

  @NonNull
  public final RoundAppCompatTextView rtvSetPsw;

  private ActivitySetPswBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText aetSetConfirm, @NonNull AppCompatEditText aetSetPsw,
      @NonNull AppCompatImageView aivSetPsw, @NonNull AppCompatImageView aivSetPswBack,
      @NonNull RoundAppCompatTextView rtvSetPsw) {
    this.rootView = rootView;
    this.aetSetConfirm = aetSetConfirm;
    this.aetSetPsw = aetSetPsw;
    this.aivSetPsw = aivSetPsw;
    this.aivSetPswBack = aivSetPswBack;
    this.rtvSetPsw = rtvSetPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached.
   */
  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_set_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPswBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw; a full pass returns from within the block.
    missingId: {
      id = R.id.aet_set_confirm;
      AppCompatEditText aetSetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (aetSetConfirm == null) {
        break missingId;
      }

      id = R.id.aet_set_psw;
      AppCompatEditText aetSetPsw = ViewBindings.findChildViewById(rootView, id);
      if (aetSetPsw == null) {
        break missingId;
      }

      id = R.id.aiv_set_psw;
      AppCompatImageView aivSetPsw = ViewBindings.findChildViewById(rootView, id);
      if (aivSetPsw == null) {
        break missingId;
      }

      // id is updated before every lookup so the code after the block can name the one that
      // failed. For example, if aiv_setPsw_back is the first absent ID, the three lookups before
      // it succeed and rtv_set_psw is never searched.
      id = R.id.aiv_setPsw_back;
      AppCompatImageView aivSetPswBack = ViewBindings.findChildViewById(rootView, id);
      if (aivSetPswBack == null) {
        break missingId;
      }

      id = R.id.rtv_set_psw;
      RoundAppCompatTextView rtvSetPsw = ViewBindings.findChildViewById(rootView, id);
      if (rtvSetPsw == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so any other root type causes ClassCastException.
      return new ActivitySetPswBinding((LinearLayout) rootView, aetSetConfirm, aetSetPsw, aivSetPsw,
          aivSetPswBack, rtvSetPsw);
    }
    // getResourceName gives the full resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
