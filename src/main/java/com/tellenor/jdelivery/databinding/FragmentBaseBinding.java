/*
 * Binds fragment_base, whose root is a ClickRelativeLayout that also serves as rlContent, plus a
 * ViewStub looked up by id. Callers inflate or bind once, then use vsErrorRefresh to inflate a
 * nested layout later and rlContent to reach the root. Only the stub can be reported missing; a
 * wrong root type fails in the cast instead.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.layout.ClickRelativeLayout;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final ClickRelativeLayout rootView;

  @NonNull
  public final ClickRelativeLayout rlContent;

  /**
   * A ViewStub stays in the hierarchy only until it is inflated; after that it removes itself from
   * its parent, and this reference no longer points at a child of rlContent.
   */
  @NonNull
  public final ViewStub vsErrorRefresh;

  private FragmentBaseBinding(@NonNull ClickRelativeLayout rootView,
      @NonNull ClickRelativeLayout rlContent, @NonNull ViewStub vsErrorRefresh) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.vsErrorRefresh = vsErrorRefresh;
  }

  @Override
  @NonNull
  public ClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlContent is the root cast, not a lookup, so it can never trigger the missing-id path; id
      // is assigned only afterwards.
      ClickRelativeLayout rlContent = (ClickRelativeLayout) rootView;

      id = R.id.vs_error_refresh;
      ViewStub vsErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vsErrorRefresh == null) {
        break missingId;
      }

      return new FragmentBaseBinding((ClickRelativeLayout) rootView, rlContent, vsErrorRefresh);
    }
    // Only R.id.vs_error_refresh can reach here, so the message always names that stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
