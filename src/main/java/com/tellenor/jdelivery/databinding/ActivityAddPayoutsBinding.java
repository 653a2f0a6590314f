/*
 * Binds the activity_add_payouts layout to typed fields. inflate builds the view tree from that
 * layout resource and passes its root to bind. bind looks up three required views by id and keeps
 * them with the ConstraintLayout root. The fields are final and set once in the private
 * constructor, so a binding exists only after every lookup in bind has succeeded.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatButton;
import com.tellenor.jdelivery.ui.round.RoundAppCompatEditText;

public final class ActivityAddPayoutsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView keyZh;

  @NonNull
  public final RoundAppCompatButton sendRab;

  @NonNull
  public final RoundAppCompatEditText zhRet;

  /**
   * Private, so every instance comes through bind and its id checks; the arguments are stored
   * exactly as given.
   */
  private ActivityAddPayoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView keyZh, @NonNull RoundAppCompatButton sendRab,
      @NonNull RoundAppCompatEditText zhRet) {
    this.rootView = rootView;
    this.keyZh = keyZh;
    this.sendRab = sendRab;
    this.zhRet = zhRet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // addView below does the attaching; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_payouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPayoutsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the last id tried, so breaking out leaves it naming the absent view; if
    // sendRab is missing, the message ends with the name of R.id.sendRab.
    missingId: {
      id = R.id.keyZh;
      AppCompatTextView keyZh = ViewBindings.findChildViewById(rootView, id);
      if (keyZh == null) {
        break missingId;
      }

      id = R.id.sendRab;
      RoundAppCompatButton sendRab = ViewBindings.findChildViewById(rootView, id);
      if (sendRab == null) {
        break missingId;
      }

      id = R.id.zhRet;
      RoundAppCompatEditText zhRet = ViewBindings.findChildViewById(rootView, id);
      if (zhRet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddPayoutsBinding((ConstraintLayout) rootView, keyZh, sendRab, zhRet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
