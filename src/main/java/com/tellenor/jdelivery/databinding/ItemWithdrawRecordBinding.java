/*
 * Binds item_withdraw_record: a LinearLayout root with an image view, three text views and a plain
 * View, five required children in all. inflate produces the tree and passes its root to bind,
 * which resolves the children one by one in declaration order and returns a binding only after all
 * five are found. A missing child ends the lookups at once and surfaces as a NullPointerException
 * carrying that child's resource name; later children are never searched.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields are its descendants, found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivItemWithdraw;

  @NonNull
  public final AppCompatTextView atvItemWithdrawIncome;

  @NonNull
  public final AppCompatTextView atvItemWithdrawName;

  @NonNull
  public final AppCompatTextView atvItemWithdrawTime;

  /**
   * Only a plain View is required here, so the lookup accepts any view type with id
   * v_item_withdraw.
   */
  @NonNull
  public final View vItemWithdraw;

  /**
   * Private; construction goes through bind, so every field is non-null by the time callers see
   * it.
   */
  private ItemWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivItemWithdraw,
      @NonNull AppCompatTextView atvItemWithdrawIncome,
      @NonNull AppCompatTextView atvItemWithdrawName,
      @NonNull AppCompatTextView atvItemWithdrawTime, @NonNull View vItemWithdraw) {
    this.rootView = rootView;
    this.aivItemWithdraw = aivItemWithdraw;
    this.atvItemWithdrawIncome = atvItemWithdrawIncome;
    this.atvItemWithdrawName = atvItemWithdrawName;
    this.atvItemWithdrawTime = atvItemWithdrawTime;
    this.vItemWithdraw = vItemWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, which keeps root as the layout's
    // own root for bind.
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so on a break id names the view that failed.
    missingId: {
      id = R.id.aiv_item_withdraw;
      AppCompatImageView aivItemWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (aivItemWithdraw == null) {
        break missingId;
      }

      id = R.id.atv_item_withdraw_income;
      AppCompatTextView atvItemWithdrawIncome = ViewBindings.findChildViewById(rootView, id);
      if (atvItemWithdrawIncome == null) {
        break missingId;
      }

      id = R.id.atv_item_withdraw_name;
      AppCompatTextView atvItemWithdrawName = ViewBindings.findChildViewById(rootView, id);
      if (atvItemWithdrawName == null) {
        break missingId;
      }

      id = R.id.atv_item_withdraw_time;
      AppCompatTextView atvItemWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (atvItemWithdrawTime == null) {
        break missingId;
      }

      id = R.id.v_item_withdraw;
      View vItemWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (vItemWithdraw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemWithdrawRecordBinding((LinearLayout) rootView, aivItemWithdraw,
          atvItemWithdrawIncome, atvItemWithdrawName, atvItemWithdrawTime, vItemWithdraw);
    }
    // Example: with every child present except v_item_withdraw, four lookups pass and the message
    // names v_item_withdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
