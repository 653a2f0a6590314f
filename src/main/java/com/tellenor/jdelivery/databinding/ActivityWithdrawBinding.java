/*
 * Binds the withdraw screen layout, a LinearLayout root, to nine typed children: three edit fields
 * for account, amount and real name, a back image, three text views, a RoundLinearLayout and a
 * confirm view. The inflate methods create the tree and pass its root to bind. bind resolves each
 * child by ID in a fixed order and builds the instance only after all nine are found, so every
 * public field is non-null. Callers then use the fields directly and display getRoot.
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
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText aetAccount;

  @NonNull
  public final AppCompatEditText aetAmount;

  @NonNull
  public final AppCompatEditText aetRealName;

  @NonNull
  public final AppCompatImageView aivWithdrawBack;

  @NonNull
  public final AppCompatTextView atvAllWithdraw;

  @NonNull
  public final AppCompatTextView atvAmount;

  @NonNull
  public final AppCompatTextView atvWithdrawConfig;

  @NonNull
  public final RoundLinearLayout rlZfbdiv;

  @NonNull
  public final RoundAppCompatTextView rtvSureWithdraw;

  /**
   * Reached only from bind, after every argument has passed its null check. The fields are final,
   * so the references never change for the life of the binding.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText aetAccount, @NonNull AppCompatEditText aetAmount,
      @NonNull AppCompatEditText aetRealName, @NonNull AppCompatImageView aivWithdrawBack,
      @NonNull AppCompatTextView atvAllWithdraw, @NonNull AppCompatTextView atvAmount,
      @NonNull AppCompatTextView atvWithdrawConfig, @NonNull RoundLinearLayout rlZfbdiv,
      @NonNull RoundAppCompatTextView rtvSureWithdraw) {
    this.rootView = rootView;
    this.aetAccount = aetAccount;
    this.aetAmount = aetAmount;
    this.aetRealName = aetRealName;
    this.aivWithdrawBack = aivWithdrawBack;
    this.atvAllWithdraw = atvAllWithdraw;
    this.atvAmount = atvAmount;
    this.atvWithdrawConfig = atvWithdrawConfig;
    this.rlZfbdiv = rlZfbdiv;
    this.rtvSureWithdraw = rtvSureWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is neither given parent
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Attaching is a separate addView
    // call, so the returned root is always the inflated layout itself. If attachToParent is true,
    // a null parent would be dereferenced, so one must be supplied.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is reported below.
    int id;
    missingId: {
      // The lookup result is cast to the declared type at this assignment. A view of another class
      // under this ID throws ClassCastException rather than yielding null.
      id = R.id.aet_account;
      AppCompatEditText aetAccount = ViewBindings.findChildViewById(rootView, id);
      if (aetAccount == null) {
        break missingId;
      }

      id = R.id.aet_amount;
      AppCompatEditText aetAmount = ViewBindings.findChildViewById(rootView, id);
      if (aetAmount == null) {
        break missingId;
      }

      id = R.id.aet_real_name;
      AppCompatEditText aetRealName = ViewBindings.findChildViewById(rootView, id);
      if (aetRealName == null) {
        break missingId;
      }

      id = R.id.aiv_withdraw_back;
      AppCompatImageView aivWithdrawBack = ViewBindings.findChildViewById(rootView, id);
      if (aivWithdrawBack == null) {
        break missingId;
      }

      id = R.id.atv_all_withdraw;
      AppCompatTextView atvAllWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (atvAllWithdraw == null) {
        break missingId;
      }

      id = R.id.atv_amount;
      AppCompatTextView atvAmount = ViewBindings.findChildViewById(rootView, id);
      if (atvAmount == null) {
        break missingId;
      }

      id = R.id.atv_withdraw_config;
      AppCompatTextView atvWithdrawConfig = ViewBindings.findChildViewById(rootView, id);
      if (atvWithdrawConfig == null) {
        break missingId;
      }

      // rl_zfbdiv is bound as a RoundLinearLayout, so the layout must use that class for this ID.
      id = R.id.rl_zfbdiv;
      RoundLinearLayout rlZfbdiv = ViewBindings.findChildViewById(rootView, id);
      if (rlZfbdiv == null) {
        break missingId;
      }

      id = R.id.rtv_sure_withdraw;
      RoundAppCompatTextView rtvSureWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rtvSureWithdraw == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top view to be one. A different
      // root type throws ClassCastException here.
      return new ActivityWithdrawBinding((LinearLayout) rootView, aetAccount, aetAmount,
          aetRealName, aivWithdrawBack, atvAllWithdraw, atvAmount, atvWithdrawConfig, rlZfbdiv,
          rtvSureWithdraw);
    }
    // For example, if aet_account and aet_amount are found but aet_real_name is not, id still
    // holds aet_real_name's ID. The message then ends with a name of the form
    // package:id/aet_real_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
