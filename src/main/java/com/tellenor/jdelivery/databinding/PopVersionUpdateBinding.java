/*
 * Binds the version-update pop-up: a ConstraintLayout root holding a close image, size and version
 * texts, a LinearLayout, a download ProgressBar and a RoundAppCompatTextView. Both inflate
 * overloads create the tree and hand it to bind, the one place where it is checked. bind looks up
 * the six children in a fixed order, recording each id first. It either constructs the binding
 * with all six or throws naming the first that was not found. The fields are final, so a binding
 * keeps referring to the views found at bind time.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;

public final class PopVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivVersionClose;

  @NonNull
  public final AppCompatTextView atvApkSize;

  @NonNull
  public final AppCompatTextView atvVersion;

  @NonNull
  public final LinearLayout llForce;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final RoundAppCompatTextView rtvUpdate;

  private PopVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivVersionClose, @NonNull AppCompatTextView atvApkSize,
      @NonNull AppCompatTextView atvVersion, @NonNull LinearLayout llForce,
      @NonNull ProgressBar pbDownload, @NonNull RoundAppCompatTextView rtvUpdate) {
    this.rootView = rootView;
    this.aivVersionClose = aivVersionClose;
    this.atvApkSize = atvApkSize;
    this.atvVersion = atvVersion;
    this.llForce = llForce;
    this.pbDownload = pbDownload;
    this.rtvUpdate = rtvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only shapes the root's layout parameters during inflation. The view is added
   * to it afterwards only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static PopVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVersionUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With six lookups, a missing view stops the chain at its step. For example, if pb_download is
    // absent, ll_force and the earlier views have been found, rtv_update is never checked, and the
    // message names pb_download.
    missingId: {
      id = R.id.aiv_version_close;
      AppCompatImageView aivVersionClose = ViewBindings.findChildViewById(rootView, id);
      if (aivVersionClose == null) {
        break missingId;
      }

      id = R.id.atv_apk_size;
      AppCompatTextView atvApkSize = ViewBindings.findChildViewById(rootView, id);
      if (atvApkSize == null) {
        break missingId;
      }

      id = R.id.atv_version;
      AppCompatTextView atvVersion = ViewBindings.findChildViewById(rootView, id);
      if (atvVersion == null) {
        break missingId;
      }

      id = R.id.ll_force;
      LinearLayout llForce = ViewBindings.findChildViewById(rootView, id);
      if (llForce == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.rtv_update;
      // The lookup is generic, so the declared type is checked only on assignment; a view with
      // this id but a different class fails with a ClassCastException.
      RoundAppCompatTextView rtvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rtvUpdate == null) {
        break missingId;
      }

      // The constructor receives the children in the same order as the fields are declared. The
      // root cast fails if rootView is not a ConstraintLayout.
      return new PopVersionUpdateBinding((ConstraintLayout) rootView, aivVersionClose, atvApkSize,
          atvVersion, llForce, pbDownload, rtvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
