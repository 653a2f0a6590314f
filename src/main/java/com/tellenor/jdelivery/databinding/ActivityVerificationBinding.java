/*
 * Binds the verification screen layout, whose root is a LinearLayout, to typed references for its
 * code field, back image, four text views and submit view. Both inflate methods build the view
 * tree and hand its root to bind, which finds every child by ID before the private constructor
 * runs, so every instance holds six non-null views. Callers read the public fields and pass
 * getRoot to the screen.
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

public final class ActivityVerificationBinding implements ViewBinding {
  /**
   * Private but returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText aetVerificationCode;

  @NonNull
  public final AppCompatImageView aivVerificationBack;

  @NonNull
  public final AppCompatTextView atvResendSms;

  @NonNull
  public final AppCompatTextView atvSmsPhone;

  @NonNull
  public final AppCompatTextView atvVerificationTitle;

  @NonNull
  public final RoundAppCompatTextView rtvSmsSubmit;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked for null.
   */
  private ActivityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText aetVerificationCode,
      @NonNull AppCompatImageView aivVerificationBack, @NonNull AppCompatTextView atvResendSms,
      @NonNull AppCompatTextView atvSmsPhone, @NonNull AppCompatTextView atvVerificationTitle,
      @NonNull RoundAppCompatTextView rtvSmsSubmit) {
    this.rootView = rootView;
    this.aetVerificationCode = aetVerificationCode;
    this.aivVerificationBack = aivVerificationBack;
    this.atvResendSms = atvResendSms;
    this.atvSmsPhone = atvSmsPhone;
    this.atvVerificationTitle = atvVerificationTitle;
    this.rtvSmsSubmit = rtvSmsSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params of
    // the parent's type, yet it returns the root itself, which bind needs. When attachToParent is
    // true, parent is dereferenced and must not be null.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is reported below.
    int id;
    missingId: {
      // Each ID goes into id before its lookup, so a break always leaves the ID of the missing
      // view. Lookups run in this order, so if several views are absent only the first is named.
      id = R.id.aet_verification_code;
      AppCompatEditText aetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (aetVerificationCode == null) {
        break missingId;
      }

      id = R.id.aiv_verification_back;
      AppCompatImageView aivVerificationBack = ViewBindings.findChildViewById(rootView, id);
      if (aivVerificationBack == null) {
        break missingId;
      }

      id = R.id.atv_resend_sms;
      AppCompatTextView atvResendSms = ViewBindings.findChildViewById(rootView, id);
      if (atvResendSms == null) {
        break missingId;
      }

      id = R.id.atv_sms_phone;
      AppCompatTextView atvSmsPhone = ViewBindings.findChildViewById(rootView, id);
      if (atvSmsPhone == null) {
        break missingId;
      }

      id = R.id.atv_verification_title;
      AppCompatTextView atvVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvVerificationTitle == null) {
        break missingId;
      }

      id = R.id.rtv_sms_submit;
      RoundAppCompatTextView rtvSmsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSmsSubmit == null) {
        break missingId;
      }

      // The cast works only when the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityVerificationBinding((LinearLayout) rootView, aetVerificationCode,
          aivVerificationBack, atvResendSms, atvSmsPhone, atvVerificationTitle, rtvSmsSubmit);
    }
    // For example, if atv_resend_sms is absent, id still holds its value after the break, and
    // getResourceName gives a name of the form package:id/atv_resend_sms for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
