/*
 * Binds item_select_shop, a RoundLinearLayout root with an image view and three text views named
 * for a shop's name, address and distance. inflate supplies the view tree, and bind resolves the
 * four children in a fixed order, stopping at the first absent one. Creating one binding per
 * inflated view lets callers reuse its fields instead of searching by id again.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;

public final class ItemSelectShopBinding implements ViewBinding {
  /**
   * Held as RoundLinearLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivShopSelect;

  @NonNull
  public final AppCompatTextView atvItemShopAddress;

  @NonNull
  public final AppCompatTextView atvItemShopDistance;

  @NonNull
  public final AppCompatTextView atvItemShopName;

  private ItemSelectShopBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatImageView aivShopSelect, @NonNull AppCompatTextView atvItemShopAddress,
      @NonNull AppCompatTextView atvItemShopDistance, @NonNull AppCompatTextView atvItemShopName) {
    this.rootView = rootView;
    this.aivShopSelect = aivShopSelect;
    this.atvItemShopAddress = atvItemShopAddress;
    this.atvItemShopDistance = atvItemShopDistance;
    this.atvItemShopName = atvItemShopName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, is passed only for layout params; addView below is the sole way
    // the root gets attached.
    View root = inflater.inflate(R.layout.item_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectShopBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it still holds the failed one, because each
    // assignment comes before its lookup.
    int id;
    missingId: {
      // Lookup order decides which view is reported when several are missing: if both the address
      // and name views are absent, the address view is reported because it is checked first.
      id = R.id.aiv_shop_select;
      AppCompatImageView aivShopSelect = ViewBindings.findChildViewById(rootView, id);
      if (aivShopSelect == null) {
        break missingId;
      }

      id = R.id.atv_item_shop_address;
      AppCompatTextView atvItemShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (atvItemShopAddress == null) {
        break missingId;
      }

      id = R.id.atv_item_shop_distance;
      AppCompatTextView atvItemShopDistance = ViewBindings.findChildViewById(rootView, id);
      if (atvItemShopDistance == null) {
        break missingId;
      }

      id = R.id.atv_item_shop_name;
      AppCompatTextView atvItemShopName = ViewBindings.findChildViewById(rootView, id);
      if (atvItemShopName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws if the root is of
      // another type.
      return new ItemSelectShopBinding((RoundLinearLayout) rootView, aivShopSelect,
          atvItemShopAddress, atvItemShopDistance, atvItemShopName);
    }
    // Turns the missing id into its resource name and carries it to the caller in a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
