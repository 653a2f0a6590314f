/*
 * Binds the prompt pop-up layout, rooted in a RelativeLayout, to a message text, a title text and
 * a RoundAppCompatTextView. inflate creates the tree and delegates to bind. bind checks
 * atv_prompt, then atv_prompt_title, then rtv_prompt_sure, and throws at the first absent one with
 * its resource name. Callers reach the views only through the returned binding's fields and
 * getRoot.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;

public final class PopviewPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView atvPrompt;

  @NonNull
  public final AppCompatTextView atvPromptTitle;

  @NonNull
  public final RoundAppCompatTextView rtvPromptSure;

  private PopviewPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView atvPrompt, @NonNull AppCompatTextView atvPromptTitle,
      @NonNull RoundAppCompatTextView rtvPromptSure) {
    this.rootView = rootView;
    this.atvPrompt = atvPrompt;
    this.atvPromptTitle = atvPromptTitle;
    this.rtvPromptSure = rtvPromptSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static PopviewPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the addView below does it. A null parent with
   * attachToParent true therefore fails at that call.
   */
  @NonNull
  public static PopviewPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popview_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewPromptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // id is assigned before each lookup, not after, so whichever findChildViewById returns null
    // leaves id pointing at that view when break exits.
    missingId: {
      id = R.id.atv_prompt;
      AppCompatTextView atvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (atvPrompt == null) {
        break missingId;
      }

      id = R.id.atv_prompt_title;
      AppCompatTextView atvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvPromptTitle == null) {
        break missingId;
      }

      id = R.id.rtv_prompt_sure;
      RoundAppCompatTextView rtvPromptSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvPromptSure == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout.
      return new PopviewPromptBinding((RelativeLayout) rootView, atvPrompt, atvPromptTitle,
          rtvPromptSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
