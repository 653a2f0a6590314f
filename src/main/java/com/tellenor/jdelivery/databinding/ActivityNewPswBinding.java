/*
 * Binds R.layout.activity_new_psw, holding six required child views and the LinearLayout root.
 * Both inflate overloads inflate the layout without attaching it and hand the root to bind. bind
 * resolves each ID in turn and builds the instance only if all six are found; otherwise it throws,
 * naming the first absent one.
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

public final class ActivityNewPswBinding implements ViewBinding {
  /**
   * The root view; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a successful bind lookup, so it is
   * never null.
   */
  @NonNull
  public final AppCompatEditText aetAgainPsw;

  @NonNull
  public final AppCompatEditText aetNewPsw;

  @NonNull
  public final AppCompatImageView aivAgainPsw;

  @NonNull
  public final AppCompatImageView aivNewBack;

  @NonNull
  public final AppCompatImageView aivNewPsw;

  @NonNull
  public final RoundAppCompatTextView rtvNewLogin;

  private ActivityNewPswBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText aetAgainPsw, @NonNull AppCompatEditText aetNewPsw,
      @NonNull AppCompatImageView aivAgainPsw, @NonNull AppCompatImageView aivNewBack,
      @NonNull AppCompatImageView aivNewPsw, @NonNull RoundAppCompatTextView rtvNewLogin) {
    this.rootView = rootView;
    this.aetAgainPsw = aetAgainPsw;
    this.aetNewPsw = aetNewPsw;
    this.aivAgainPsw = aivAgainPsw;
    this.aivNewBack = aivNewBack;
    this.aivNewPsw = aivNewPsw;
    this.rtvNewLogin = rtvNewLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityNewPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityNewPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root. When attaching is
    // requested, addView does it separately.
    View root = inflater.inflate(R.layout.activity_new_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPswBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by returning the finished binding or by a break from the
    // first lookup that returns null.
    missingId: {
      // Lookups run in this order, so the reported ID is the earliest absent one in this sequence.
      id = R.id.aet_again_psw;
      AppCompatEditText aetAgainPsw = ViewBindings.findChildViewById(rootView, id);
      if (aetAgainPsw == null) {
        break missingId;
      }

      id = R.id.aet_new_psw;
      AppCompatEditText aetNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (aetNewPsw == null) {
        break missingId;
      }

      id = R.id.aiv_again_psw;
      AppCompatImageView aivAgainPsw = ViewBindings.findChildViewById(rootView, id);
      if (aivAgainPsw == null) {
        break missingId;
      }

      id = R.id.aiv_new_back;
      AppCompatImageView aivNewBack = ViewBindings.findChildViewById(rootView, id);
      if (aivNewBack == null) {
        break missingId;
      }

      id = R.id.aiv_new_psw;
      AppCompatImageView aivNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (aivNewPsw == null) {
        break missingId;
      }

      id = R.id.rtv_new_login;
      RoundAppCompatTextView rtvNewLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvNewLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of rootView's layout is not a LinearLayout.
      return new ActivityNewPswBinding((LinearLayout) rootView, aetAgainPsw, aetNewPsw,
          aivAgainPsw, aivNewBack, aivNewPsw, rtvNewLogin);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
