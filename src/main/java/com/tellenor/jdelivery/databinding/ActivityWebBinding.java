/*
 * Binds the web screen layout, a RelativeLayout root holding a Button field named aaa and a
 * MyWebView. Inflation feeds bind, which requires both children before building the instance, so
 * neither field is ever null.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.webview.MyWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aaa;

  @NonNull
  public final MyWebView mvWeb;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull Button aaa,
      @NonNull MyWebView mvWeb) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.mvWeb = mvWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root keeps no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params of the parent's type. It is
    // then added by hand only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is reported below.
    int id;
    missingId: {
      // aaa is looked up before mv_web, so if both are missing the exception names aaa.
      id = R.id.aaa;
      Button aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.mv_web;
      MyWebView mvWeb = ViewBindings.findChildViewById(rootView, id);
      if (mvWeb == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type fails with
      // ClassCastException.
      return new ActivityWebBinding((RelativeLayout) rootView, aaa, mvWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
