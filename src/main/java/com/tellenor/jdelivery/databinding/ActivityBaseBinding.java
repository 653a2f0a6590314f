/*
 * Binds the activity_base layout's six required views to final public fields. These are an image,
 * a ClickRelativeLayout container, a text view, a ConstraintLayout toolbar and two ViewStubs, all
 * alongside the LinearLayout root. inflate creates the tree and hands its root to bind. bind looks
 * the ids up in a fixed order and either builds the binding or throws for the first one it cannot
 * find. The stubs are kept as ViewStub objects, so their contents exist only after a caller
 * inflates them.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.layout.ClickRelativeLayout;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backAiv;

  @NonNull
  public final ClickRelativeLayout container;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Holds the stub itself; once a ViewStub is inflated it removes itself from its parent, so this
   * field then no longer refers to a view in the tree.
   */
  @NonNull
  public final ViewStub vsErrorRefresh;

  /**
   * Same rule as vsErrorRefresh: after inflation this reference is detached from the hierarchy.
   */
  @NonNull
  public final ViewStub vsLoading;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backAiv,
      @NonNull ClickRelativeLayout container, @NonNull AppCompatTextView titleAtv,
      @NonNull ConstraintLayout toolbar, @NonNull ViewStub vsErrorRefresh,
      @NonNull ViewStub vsLoading) {
    this.rootView = rootView;
    this.backAiv = backAiv;
    this.container = container;
    this.titleAtv = titleAtv;
    this.toolbar = toolbar;
    this.vsErrorRefresh = vsErrorRefresh;
    this.vsLoading = vsLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for building the tree without a container, for example to pass the root to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run backAiv, container, titleAtv, toolbar, vs_error_refresh, vs_loading; only the
    // first absent id is reported, so a layout missing both stubs names vs_error_refresh.
    missingId: {
      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.container;
      ClickRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vs_error_refresh;
      ViewStub vsErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vsErrorRefresh == null) {
        break missingId;
      }

      id = R.id.vs_loading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityBaseBinding((LinearLayout) rootView, backAiv, container, titleAtv, toolbar,
          vsErrorRefresh, vsLoading);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
