/*
 * Binds fragment_base_rv, a LinearLayout root that holds one included layout with id icBase. bind
 * finds that included view and passes it to RecycleBaseViewBinding.bind, so the nested binding's
 * fields give access to the inner views through icBase.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;

public final class FragmentBaseRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding, not a view, for the included layout; its own getRoot gives the included view.
   */
  @NonNull
  public final RecycleBaseViewBinding icBase;

  private FragmentBaseRvBinding(@NonNull LinearLayout rootView,
      @NonNull RecycleBaseViewBinding icBase) {
    this.rootView = rootView;
    this.icBase = icBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icBase;
      // Typed as View because only the nested binding fixes the included layout's root type.
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      // This method only checks that icBase exists; checks on the included layout's own children
      // are left to RecycleBaseViewBinding.bind.
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      return new FragmentBaseRvBinding((LinearLayout) rootView, binding_icBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
