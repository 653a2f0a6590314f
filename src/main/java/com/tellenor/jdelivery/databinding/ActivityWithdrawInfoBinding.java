/*
 * Binds the withdraw history layout, whose root is a RoundLinearLayout. It references two images,
 * two text views, a record list, an empty-state RelativeLayout, a withdraw view and a
 * SmartRefreshLayout. Inflation always ends in bind, which finds the eight children in order and
 * builds the instance only when none is missing, so all fields are non-null. The first absent
 * child aborts binding with a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawInfoBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot returns that type, and bind casts the root to it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivEmptyWithdraw;

  @NonNull
  public final AppCompatImageView aivWInfoBack;

  @NonNull
  public final AppCompatTextView atvMonthIncome;

  @NonNull
  public final AppCompatTextView atvWithdrawCash;

  /**
   * Only the RecyclerView reference is held here. Its adapter and layout manager are set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView rcvWithdrawRecord;

  @NonNull
  public final RelativeLayout rlNoRecord;

  @NonNull
  public final RoundAppCompatTextView rtvSoonWithdraw;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library. Only the reference is kept
   * here.
   */
  @NonNull
  public final SmartRefreshLayout srlWithdrawRecord;

  /**
   * Private, so instances exist only through bind, after all eight views are checked.
   */
  private ActivityWithdrawInfoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatImageView aivEmptyWithdraw, @NonNull AppCompatImageView aivWInfoBack,
      @NonNull AppCompatTextView atvMonthIncome, @NonNull AppCompatTextView atvWithdrawCash,
      @NonNull RecyclerView rcvWithdrawRecord, @NonNull RelativeLayout rlNoRecord,
      @NonNull RoundAppCompatTextView rtvSoonWithdraw,
      @NonNull SmartRefreshLayout srlWithdrawRecord) {
    this.rootView = rootView;
    this.aivEmptyWithdraw = aivEmptyWithdraw;
    this.aivWInfoBack = aivWInfoBack;
    this.atvMonthIncome = atvMonthIncome;
    this.atvWithdrawCash = atvWithdrawCash;
    this.rcvWithdrawRecord = rcvWithdrawRecord;
    this.rlNoRecord = rlNoRecord;
    this.rtvSoonWithdraw = rtvSoonWithdraw;
    this.srlWithdrawRecord = srlWithdrawRecord;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false sizes the root's layout params for that
    // parent but returns the root itself, which bind needs. A true attachToParent dereferences
    // parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_withdraw_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so the break leaves exactly the missing view's ID. Lookups
      // run in this order, so the earliest missing view is the one reported.
      id = R.id.aiv_empty_withdraw;
      AppCompatImageView aivEmptyWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (aivEmptyWithdraw == null) {
        break missingId;
      }

      // The resource ID keeps its mixed case, aiv_wInfo_back, and must match the layout exactly.
      id = R.id.aiv_wInfo_back;
      AppCompatImageView aivWInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (aivWInfoBack == null) {
        break missingId;
      }

      id = R.id.atv_month_income;
      AppCompatTextView atvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (atvMonthIncome == null) {
        break missingId;
      }

      id = R.id.atv_withdraw_cash;
      AppCompatTextView atvWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (atvWithdrawCash == null) {
        break missingId;
      }

      id = R.id.rcv_withdraw_record;
      RecyclerView rcvWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.rl_no_record;
      RelativeLayout rlNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlNoRecord == null) {
        break missingId;
      }

      id = R.id.rtv_soon_withdraw;
      RoundAppCompatTextView rtvSoonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rtvSoonWithdraw == null) {
        break missingId;
      }

      id = R.id.srl_withdraw_record;
      SmartRefreshLayout srlWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlWithdrawRecord == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout. A plain LinearLayout or other root fails this cast
      // with ClassCastException.
      return new ActivityWithdrawInfoBinding((RoundLinearLayout) rootView, aivEmptyWithdraw,
          aivWInfoBack, atvMonthIncome, atvWithdrawCash, rcvWithdrawRecord, rlNoRecord,
          rtvSoonWithdraw, srlWithdrawRecord);
    }
    // For example, if rl_no_record is absent, id holds its ID, and the message ends with a name of
    // the form package:id/rl_no_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
