/*
 * Binds the activity_forget layout's six required views to final fields alongside its LinearLayout
 * root. These include the aetForgetPhone and aetForgetCode edit texts and the atvSendSms and
 * rtvNextStep text views. inflate creates the view tree and passes the root to bind. bind checks
 * the ids one by one and throws for the first absent one, so every field of a returned binding is
 * non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText aetForgetCode;

  @NonNull
  public final AppCompatEditText aetForgetPhone;

  @NonNull
  public final AppCompatImageView aivForgetBack;

  @NonNull
  public final AppCompatTextView atvSendSms;

  /**
   * Declared as LinearLayout, so if the view with this id has another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llVerificationPhone;

  @NonNull
  public final RoundAppCompatTextView rtvNextStep;

  /**
   * Private, so instances exist only through bind after all six lookups succeed.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText aetForgetCode, @NonNull AppCompatEditText aetForgetPhone,
      @NonNull AppCompatImageView aivForgetBack, @NonNull AppCompatTextView atvSendSms,
      @NonNull LinearLayout llVerificationPhone, @NonNull RoundAppCompatTextView rtvNextStep) {
    this.rootView = rootView;
    this.aetForgetCode = aetForgetCode;
    this.aetForgetPhone = aetForgetPhone;
    this.aivForgetBack = aivForgetBack;
    this.atvSendSms = atvSendSms;
    this.llVerificationPhone = llVerificationPhone;
    this.rtvNextStep = rtvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params; attaching happens below, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in alphabetical field order, code, phone, back, send SMS, verification layout,
    // next step; if both aet_forget_phone and rtv_next_step are absent, only aet_forget_phone is
    // reported.
    missingId: {
      id = R.id.aet_forget_code;
      AppCompatEditText aetForgetCode = ViewBindings.findChildViewById(rootView, id);
      if (aetForgetCode == null) {
        break missingId;
      }

      id = R.id.aet_forget_phone;
      AppCompatEditText aetForgetPhone = ViewBindings.findChildViewById(rootView, id);
      if (aetForgetPhone == null) {
        break missingId;
      }

      id = R.id.aiv_forget_back;
      AppCompatImageView aivForgetBack = ViewBindings.findChildViewById(rootView, id);
      if (aivForgetBack == null) {
        break missingId;
      }

      id = R.id.atv_send_sms;
      AppCompatTextView atvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (atvSendSms == null) {
        break missingId;
      }

      id = R.id.ll_verification_phone;
      LinearLayout llVerificationPhone = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationPhone == null) {
        break missingId;
      }

      id = R.id.rtv_next_step;
      RoundAppCompatTextView rtvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (rtvNextStep == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityForgetBinding((LinearLayout) rootView, aetForgetCode, aetForgetPhone,
          aivForgetBack, atvSendSms, llVerificationPhone, rtvNextStep);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
