/*
 * Binds the activity_kyc_result layout's six child views and its RelativeLayout top view to typed
 * fields. inflate builds the tree from R.layout.activity_kyc_result and passes its top view to
 * bind, which can also take an existing tree. bind creates an instance only when every view is
 * found, so an instance always holds all six. The first view not found stops the lookups with a
 * NullPointerException naming it.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;
import com.tellenor.jdelivery.widget.RoundedImageView;

public final class ActivityKycResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RoundedImageView, so the view with id aiv_kyc_result must be that class or a
   * subclass. Otherwise the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView aivKycResult;

  @NonNull
  public final AppCompatImageView aivKycResultBack;

  @NonNull
  public final AppCompatTextView atvKycPrompt;

  @NonNull
  public final AppCompatTextView atvKycResult;

  @NonNull
  public final RoundAppCompatTextView rtvKycLogin;

  @NonNull
  public final RoundAppCompatTextView rtvKycResult;

  private ActivityKycResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView aivKycResult, @NonNull AppCompatImageView aivKycResultBack,
      @NonNull AppCompatTextView atvKycPrompt, @NonNull AppCompatTextView atvKycResult,
      @NonNull RoundAppCompatTextView rtvKycLogin, @NonNull RoundAppCompatTextView rtvKycResult) {
    this.rootView = rootView;
    this.aivKycResult = aivKycResult;
    this.aivKycResultBack = aivKycResultBack;
    this.atvKycPrompt = atvKycPrompt;
    this.atvKycResult = atvKycResult;
    this.rtvKycLogin = rtvKycLogin;
    this.rtvKycResult = rtvKycResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kyc_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Breaking out of this block skips the return and leaves id at the view that was not found.
    missingId: {
      id = R.id.aiv_kyc_result;
      RoundedImageView aivKycResult = ViewBindings.findChildViewById(rootView, id);
      if (aivKycResult == null) {
        break missingId;
      }

      // The id name is aiv_kycResult_back, not aiv_kyc_result_back, so a layout using the other
      // spelling fails here.
      id = R.id.aiv_kycResult_back;
      AppCompatImageView aivKycResultBack = ViewBindings.findChildViewById(rootView, id);
      if (aivKycResultBack == null) {
        break missingId;
      }

      id = R.id.atv_kyc_prompt;
      AppCompatTextView atvKycPrompt = ViewBindings.findChildViewById(rootView, id);
      if (atvKycPrompt == null) {
        break missingId;
      }

      id = R.id.atv_kyc_result;
      AppCompatTextView atvKycResult = ViewBindings.findChildViewById(rootView, id);
      if (atvKycResult == null) {
        break missingId;
      }

      id = R.id.rtv_kyc_login;
      RoundAppCompatTextView rtvKycLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvKycLogin == null) {
        break missingId;
      }

      id = R.id.rtv_kyc_result;
      RoundAppCompatTextView rtvKycResult = ViewBindings.findChildViewById(rootView, id);
      if (rtvKycResult == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the top view to be a
      // RelativeLayout.
      return new ActivityKycResultBinding((RelativeLayout) rootView, aivKycResult,
          aivKycResultBack, atvKycPrompt, atvKycResult, rtvKycLogin, rtvKycResult);
    }
    // If aiv_kyc_result is present but aiv_kycResult_back is missing, id equals
    // R.id.aiv_kycResult_back here, and the message names it even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
