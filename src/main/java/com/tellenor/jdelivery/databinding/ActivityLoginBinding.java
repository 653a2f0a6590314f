/*
 * Wraps an inflated R.layout.activity_login tree and exposes its twelve required child views as
 * final fields. Callers get an instance from either inflate overload, which inflates the layout
 * and passes the root to bind, or by calling bind on a view tree they already have. bind looks up
 * each child by resource ID in a fixed order and constructs the binding only after every lookup
 * has succeeded. The first absent ID stops the search and raises an exception that names it.
 * getRoot returns the root view, which must itself be a LinearLayout.
 */
package com.tellenor.jdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenor.jdelivery.R;
import com.tellenor.jdelivery.ui.round.RoundAppCompatTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and each public field below hold the child view that bind found for the matching R.id.
   * None is null once the constructor has run, because bind checks every lookup before calling it.
   */
  @NonNull
  public final AppCompatEditText aetLoginPhone;

  @NonNull
  public final AppCompatEditText aetLoginPsw;

  @NonNull
  public final AppCompatImageView aicLoginCheck;

  @NonNull
  public final AppCompatImageView aivLoginPsw;

  @NonNull
  public final AppCompatTextView atvAccountForget;

  @NonNull
  public final AppCompatTextView atvLoginAgree;

  @NonNull
  public final AppCompatTextView atvPasswordLogin;

  @NonNull
  public final AppCompatTextView atvSmsLogin;

  @NonNull
  public final AppCompatTextView atvSmsTag;

  @NonNull
  public final LinearLayout llLoginAgree;

  @NonNull
  public final LinearLayout llPswLogin;

  @NonNull
  public final RoundAppCompatTextView rtvLogin;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores references.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText aetLoginPhone, @NonNull AppCompatEditText aetLoginPsw,
      @NonNull AppCompatImageView aicLoginCheck, @NonNull AppCompatImageView aivLoginPsw,
      @NonNull AppCompatTextView atvAccountForget, @NonNull AppCompatTextView atvLoginAgree,
      @NonNull AppCompatTextView atvPasswordLogin, @NonNull AppCompatTextView atvSmsLogin,
      @NonNull AppCompatTextView atvSmsTag, @NonNull LinearLayout llLoginAgree,
      @NonNull LinearLayout llPswLogin, @NonNull RoundAppCompatTextView rtvLogin) {
    this.rootView = rootView;
    this.aetLoginPhone = aetLoginPhone;
    this.aetLoginPsw = aetLoginPsw;
    this.aicLoginCheck = aicLoginCheck;
    this.aivLoginPsw = aivLoginPsw;
    this.atvAccountForget = atvAccountForget;
    this.atvLoginAgree = atvLoginAgree;
    this.atvPasswordLogin = atvPasswordLogin;
    this.atvSmsLogin = atvSmsLogin;
    this.atvSmsTag = atvSmsTag;
    this.llLoginAgree = llLoginAgree;
    this.llPswLogin = llPswLogin;
    this.rtvLogin = rtvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes LayoutInflater return the layout's own root rather than
    // parent, which is what bind expects. A non-null parent still supplies layout params for that
    // root before it is added.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected IDs, including a layout that was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the exception below, and success returns
    // from inside. Code after the block therefore runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed. For example, if aet_login_psw is absent, the search stops there and the message
      // names that ID even if later IDs are also absent.
      id = R.id.aet_login_phone;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      AppCompatEditText aetLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (aetLoginPhone == null) {
        break missingId;
      }

      id = R.id.aet_login_psw;
      AppCompatEditText aetLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (aetLoginPsw == null) {
        break missingId;
      }

      id = R.id.aic_login_check;
      AppCompatImageView aicLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (aicLoginCheck == null) {
        break missingId;
      }

      id = R.id.aiv_login_psw;
      AppCompatImageView aivLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (aivLoginPsw == null) {
        break missingId;
      }

      id = R.id.atv_account_forget;
      AppCompatTextView atvAccountForget = ViewBindings.findChildViewById(rootView, id);
      if (atvAccountForget == null) {
        break missingId;
      }

      id = R.id.atv_login_agree;
      AppCompatTextView atvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (atvLoginAgree == null) {
        break missingId;
      }

      id = R.id.atv_password_login;
      AppCompatTextView atvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (atvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.atv_sms_login;
      AppCompatTextView atvSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (atvSmsLogin == null) {
        break missingId;
      }

      id = R.id.atv_sms_tag;
      AppCompatTextView atvSmsTag = ViewBindings.findChildViewById(rootView, id);
      if (atvSmsTag == null) {
        break missingId;
      }

      id = R.id.ll_login_agree;
      LinearLayout llLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAgree == null) {
        break missingId;
      }

      id = R.id.ll_psw_login;
      LinearLayout llPswLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPswLogin == null) {
        break missingId;
      }

      id = R.id.rtv_login;
      RoundAppCompatTextView rtvLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, aetLoginPhone, aetLoginPsw,
          aicLoginCheck, aivLoginPsw, atvAccountForget, atvLoginAgree, atvPasswordLogin,
          atvSmsLogin, atvSmsTag, llLoginAgree, llPswLogin, rtvLogin);
    }
    // Converts the numeric ID into its full resource name for the message; this line is reached
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
