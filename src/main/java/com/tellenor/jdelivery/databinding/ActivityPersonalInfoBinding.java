/*
 * Binds R.layout.activity_personal_info: a LinearLayout root plus six required children, including
 * a RoundedImageView and a RelativeLayout. inflate delegates to bind after inflating the layout,
 * and bind can also be called on a tree built elsewhere. bind walks the IDs in a fixed order and
 * returns a new instance once all six are found. Otherwise it throws, naming the first ID it could
 * not find.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.widget.RoundedImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and are filled only by the constructor, with views that bind
   * has already checked for null.
   */
  @NonNull
  public final AppCompatImageView aivUserBack;

  @NonNull
  public final AppCompatTextView atvKycState;

  @NonNull
  public final AppCompatTextView atvRiderMobile;

  @NonNull
  public final AppCompatTextView atvRiderName;

  @NonNull
  public final RoundedImageView rivUserAvatar;

  @NonNull
  public final RelativeLayout rlSetPsw;

  /**
   * Private: bind is the only place that creates instances, after it has validated every argument.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivUserBack, @NonNull AppCompatTextView atvKycState,
      @NonNull AppCompatTextView atvRiderMobile, @NonNull AppCompatTextView atvRiderName,
      @NonNull RoundedImageView rivUserAvatar, @NonNull RelativeLayout rlSetPsw) {
    this.rootView = rootView;
    this.aivUserBack = aivUserBack;
    this.atvKycState = atvKycState;
    this.atvRiderMobile = atvRiderMobile;
    this.atvRiderName = atvRiderName;
    this.rivUserAvatar = rivUserAvatar;
    this.rlSetPsw = rlSetPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not taken from any container.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // the inflater still returns the inflated root itself.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // Only on this branch must parent be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block, so reaching the return means all
    // six views exist.
    missingId: {
      id = R.id.aiv_user_back;
      AppCompatImageView aivUserBack = ViewBindings.findChildViewById(rootView, id);
      if (aivUserBack == null) {
        break missingId;
      }

      id = R.id.atv_kyc_state;
      AppCompatTextView atvKycState = ViewBindings.findChildViewById(rootView, id);
      if (atvKycState == null) {
        break missingId;
      }

      id = R.id.atv_rider_mobile;
      AppCompatTextView atvRiderMobile = ViewBindings.findChildViewById(rootView, id);
      if (atvRiderMobile == null) {
        break missingId;
      }

      id = R.id.atv_rider_name;
      AppCompatTextView atvRiderName = ViewBindings.findChildViewById(rootView, id);
      if (atvRiderName == null) {
        break missingId;
      }

      // The lookup result is cast to the variable's type, so a view with this ID but a different
      // class fails with ClassCastException rather than returning null.
      id = R.id.riv_user_avatar;
      RoundedImageView rivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rl_set_psw;
      RelativeLayout rlSetPsw = ViewBindings.findChildViewById(rootView, id);
      if (rlSetPsw == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, aivUserBack, atvKycState,
          atvRiderMobile, atvRiderName, rivUserAvatar, rlSetPsw);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
