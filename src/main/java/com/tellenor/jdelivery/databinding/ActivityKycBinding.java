/*
 * Binds the activity_kyc layout's nineteen child views and its LinearLayout top view to typed
 * fields. inflate builds the tree from R.layout.activity_kyc and hands its top view to bind, or a
 * caller can pass an existing tree to bind directly. bind finds each child by id in a fixed order
 * and builds the instance only when all nineteen are found. Because the constructor is private,
 * every instance holds every view. Otherwise bind throws a NullPointerException carrying the
 * resource name of the first view it could not find.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;

public final class ActivityKycBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts it to LinearLayout, the same
   * class as llKycAgree, which is looked up among the children rather than taken from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText aetId;

  @NonNull
  public final AppCompatEditText aetReal;

  @NonNull
  public final AppCompatImageView aivDeleteBackground;

  @NonNull
  public final AppCompatImageView aivDeleteFont;

  @NonNull
  public final AppCompatImageView aivDeleteHand;

  @NonNull
  public final AppCompatImageView aivKycAgree;

  @NonNull
  public final AppCompatImageView aivKycBack;

  @NonNull
  public final AppCompatImageView aivKycBackground;

  @NonNull
  public final AppCompatImageView aivKycFont;

  @NonNull
  public final AppCompatImageView aivKycHand;

  @NonNull
  public final AppCompatTextView atvKycAgree;

  @NonNull
  public final LinearLayout llKycAgree;

  @NonNull
  public final RelativeLayout rlAddBackground;

  @NonNull
  public final RelativeLayout rlAddFont;

  @NonNull
  public final RelativeLayout rlAddHand;

  @NonNull
  public final RelativeLayout rlKycBackground;

  @NonNull
  public final RelativeLayout rlKycFont;

  @NonNull
  public final RelativeLayout rlKycHand;

  @NonNull
  public final RoundAppCompatTextView rtvSoonKyc;

  /**
   * The nineteen child views arrive positionally in field order. Ten of them share the two image
   * and relative-layout types, so two same-typed arguments can be swapped without a compile error,
   * and the wrong view would then be stored.
   */
  private ActivityKycBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText aetId, @NonNull AppCompatEditText aetReal,
      @NonNull AppCompatImageView aivDeleteBackground, @NonNull AppCompatImageView aivDeleteFont,
      @NonNull AppCompatImageView aivDeleteHand, @NonNull AppCompatImageView aivKycAgree,
      @NonNull AppCompatImageView aivKycBack, @NonNull AppCompatImageView aivKycBackground,
      @NonNull AppCompatImageView aivKycFont, @NonNull AppCompatImageView aivKycHand,
      @NonNull AppCompatTextView atvKycAgree, @NonNull LinearLayout llKycAgree,
      @NonNull RelativeLayout rlAddBackground, @NonNull RelativeLayout rlAddFont,
      @NonNull RelativeLayout rlAddHand, @NonNull RelativeLayout rlKycBackground,
      @NonNull RelativeLayout rlKycFont, @NonNull RelativeLayout rlKycHand,
      @NonNull RoundAppCompatTextView rtvSoonKyc) {
    this.rootView = rootView;
    this.aetId = aetId;
    this.aetReal = aetReal;
    this.aivDeleteBackground = aivDeleteBackground;
    this.aivDeleteFont = aivDeleteFont;
    this.aivDeleteHand = aivDeleteHand;
    this.aivKycAgree = aivKycAgree;
    this.aivKycBack = aivKycBack;
    this.aivKycBackground = aivKycBackground;
    this.aivKycFont = aivKycFont;
    this.aivKycHand = aivKycHand;
    this.atvKycAgree = atvKycAgree;
    this.llKycAgree = llKycAgree;
    this.rlAddBackground = rlAddBackground;
    this.rlAddFont = rlAddFont;
    this.rlAddHand = rlAddHand;
    this.rlKycBackground = rlKycBackground;
    this.rlKycFont = rlKycFont;
    this.rlKycHand = rlKycHand;
    this.rtvSoonKyc = rtvSoonKyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container resolves the root's layout attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach false lets it create layout params for the root
    // from the parent without adding it. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, leaving id at
    // that view's id. The lookups follow field order, sorted by id name.
    missingId: {
      // findChildViewById returns its result as the declared type. An id found on a widget of
      // another class therefore fails here with a ClassCastException, not with the missing-view
      // error.
      id = R.id.aet_id;
      AppCompatEditText aetId = ViewBindings.findChildViewById(rootView, id);
      if (aetId == null) {
        break missingId;
      }

      id = R.id.aet_real;
      AppCompatEditText aetReal = ViewBindings.findChildViewById(rootView, id);
      if (aetReal == null) {
        break missingId;
      }

      id = R.id.aiv_delete_background;
      AppCompatImageView aivDeleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (aivDeleteBackground == null) {
        break missingId;
      }

      id = R.id.aiv_delete_font;
      AppCompatImageView aivDeleteFont = ViewBindings.findChildViewById(rootView, id);
      if (aivDeleteFont == null) {
        break missingId;
      }

      id = R.id.aiv_delete_hand;
      AppCompatImageView aivDeleteHand = ViewBindings.findChildViewById(rootView, id);
      if (aivDeleteHand == null) {
        break missingId;
      }

      id = R.id.aiv_kyc_agree;
      AppCompatImageView aivKycAgree = ViewBindings.findChildViewById(rootView, id);
      if (aivKycAgree == null) {
        break missingId;
      }

      id = R.id.aiv_kyc_back;
      AppCompatImageView aivKycBack = ViewBindings.findChildViewById(rootView, id);
      if (aivKycBack == null) {
        break missingId;
      }

      // aiv_kyc_background is checked after aiv_kyc_back and before aiv_kyc_font. When several
      // views are missing, this order decides which one the exception reports.
      id = R.id.aiv_kyc_background;
      AppCompatImageView aivKycBackground = ViewBindings.findChildViewById(rootView, id);
      if (aivKycBackground == null) {
        break missingId;
      }

      id = R.id.aiv_kyc_font;
      AppCompatImageView aivKycFont = ViewBindings.findChildViewById(rootView, id);
      if (aivKycFont == null) {
        break missingId;
      }

      id = R.id.aiv_kyc_hand;
      AppCompatImageView aivKycHand = ViewBindings.findChildViewById(rootView, id);
      if (aivKycHand == null) {
        break missingId;
      }

      id = R.id.atv_kyc_agree;
      AppCompatTextView atvKycAgree = ViewBindings.findChildViewById(rootView, id);
      if (atvKycAgree == null) {
        break missingId;
      }

      id = R.id.ll_kyc_agree;
      LinearLayout llKycAgree = ViewBindings.findChildViewById(rootView, id);
      if (llKycAgree == null) {
        break missingId;
      }

      id = R.id.rl_add_background;
      RelativeLayout rlAddBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlAddBackground == null) {
        break missingId;
      }

      id = R.id.rl_add_font;
      RelativeLayout rlAddFont = ViewBindings.findChildViewById(rootView, id);
      if (rlAddFont == null) {
        break missingId;
      }

      id = R.id.rl_add_hand;
      RelativeLayout rlAddHand = ViewBindings.findChildViewById(rootView, id);
      if (rlAddHand == null) {
        break missingId;
      }

      id = R.id.rl_kyc_background;
      RelativeLayout rlKycBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlKycBackground == null) {
        break missingId;
      }

      id = R.id.rl_kyc_font;
      RelativeLayout rlKycFont = ViewBindings.findChildViewById(rootView, id);
      if (rlKycFont == null) {
        break missingId;
      }

      id = R.id.rl_kyc_hand;
      RelativeLayout rlKycHand = ViewBindings.findChildViewById(rootView, id);
      if (rlKycHand == null) {
        break missingId;
      }

      id = R.id.rtv_soon_kyc;
      RoundAppCompatTextView rtvSoonKyc = ViewBindings.findChildViewById(rootView, id);
      if (rtvSoonKyc == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The cast then requires the top view to be a
      // LinearLayout.
      return new ActivityKycBinding((LinearLayout) rootView, aetId, aetReal,
          aivDeleteBackground, aivDeleteFont, aivDeleteHand, aivKycAgree, aivKycBack,
          aivKycBackground, aivKycFont, aivKycHand, atvKycAgree, llKycAgree, rlAddBackground,
          rlAddFont, rlAddHand, rlKycBackground, rlKycFont, rlKycHand, rtvSoonKyc);
    }
    // For example, if rl_add_font and rtv_soon_kyc are both absent, the lookup breaks at
    // rl_add_font. id holds R.id.rl_add_font, and only that name appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
