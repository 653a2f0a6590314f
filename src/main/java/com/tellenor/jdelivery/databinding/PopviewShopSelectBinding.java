/*
 * Binds the shop-selection pop-up: a RoundLinearLayout root with a close image, a RecyclerView and
 * a RoundAppCompatTextView. The inflate overloads build the tree and pass it to bind. bind
 * resolves each child by id in turn and throws on the first one missing, naming it by resource
 * name. The RecyclerView is exposed as found; the binding sets no adapter or layout manager on it.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;
import com.tellenor.jdelivery.ui.round.RoundLinearLayout;

public final class PopviewShopSelectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView atvShopClose;

  @NonNull
  public final RecyclerView rcvSelectShop;

  @NonNull
  public final RoundAppCompatTextView rtvSelectShop;

  private PopviewShopSelectBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatImageView atvShopClose, @NonNull RecyclerView rcvSelectShop,
      @NonNull RoundAppCompatTextView rtvSelectShop) {
    this.rootView = rootView;
    this.atvShopClose = atvShopClose;
    this.rcvSelectShop = rcvSelectShop;
    this.rtvSelectShop = rtvSelectShop;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewShopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. Attaching is a separate addView
   * step, skipped when attachToParent is false, and it needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static PopviewShopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popview_shop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewShopSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null result at any step breaks out with id left on that step. Reaching the return means
    // all three children were found under rootView.
    missingId: {
      id = R.id.atv_shop_close;
      AppCompatImageView atvShopClose = ViewBindings.findChildViewById(rootView, id);
      if (atvShopClose == null) {
        break missingId;
      }

      id = R.id.rcv_select_shop;
      RecyclerView rcvSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectShop == null) {
        break missingId;
      }

      id = R.id.rtv_select_shop;
      RoundAppCompatTextView rtvSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (rtvSelectShop == null) {
        break missingId;
      }

      // rootView must be a RoundLinearLayout; any other root class throws a ClassCastException
      // here.
      return new PopviewShopSelectBinding((RoundLinearLayout) rootView, atvShopClose, rcvSelectShop,
          rtvSelectShop);
    }
    // The resource name is looked up only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
