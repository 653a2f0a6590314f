/*
 * Gives typed access to a layout whose only view is a RecyclerView root. inflate passes the parent
 * for layout params, adds the root itself when asked and hands it to bind, which casts it.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellenor.jdelivery.R;

/**
 * Binding for R.layout.recycle_base_view, whose root is the list itself.
 */
public final class RecycleBaseViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private RecycleBaseViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleBaseViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null from a Java caller is rejected
    // here by name. A root that is not a RecyclerView fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RecycleBaseViewBinding((RecyclerView) rootView);
  }
}
