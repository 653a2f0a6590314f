/*
 * Binds R.layout.activity_splash, whose ConstraintLayout root must contain one
 * RoundAppCompatTextView. inflate inflates the layout, optionally attaches it and calls bind. bind
 * returns a binding if that single view is found and otherwise throws a NullPointerException
 * naming its ID.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only from bind, after its lookup returned non-null.
   */
  @NonNull
  public final RoundAppCompatTextView rtvSplashDown;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAppCompatTextView rtvSplashDown) {
    this.rootView = rootView;
    this.rtvSplashDown = rtvSplashDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own root view rather than parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break out of this block can only report rtv_splash_down.
    missingId: {
      id = R.id.rtv_splash_down;
      RoundAppCompatTextView rtvSplashDown = ViewBindings.findChildViewById(rootView, id);
      if (rtvSplashDown == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivitySplashBinding((ConstraintLayout) rootView, rtvSplashDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
