/*
 * Holds typed references to the login layout's views so callers avoid repeated id lookups. inflate
 * builds the view tree and passes its root to bind. bind looks up each of the ten required
 * children by id, wraps the included toolbar in a ToolBarLayoutBinding, and stores everything in
 * final fields through the private constructor. The first id that is not found stops the lookup
 * and becomes a NullPointerException naming that id's resource. A layout change that drops or
 * renames a listed view therefore fails at bind time rather than later.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_login: phone number entry with country code, agreement tick and login button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with a different root type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar rather than a plain view. Its children are reached
   * through its own fields.
   */
  @NonNull
  public final ToolBarLayoutBinding toolbar;

  @NonNull
  public final CheckBox allowProtocol;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView rightAngle;

  @NonNull
  public final TextView tipRead;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final EditText username;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ToolBarLayoutBinding toolbar, @NonNull CheckBox allowProtocol, @NonNull ImageView clear, @NonNull TextView countryCode, @NonNull TextView login, @NonNull ImageView rightAngle, @NonNull TextView tipRead, @NonNull TextView tipText, @NonNull TextView userProtocol, @NonNull EditText username) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.allowProtocol = allowProtocol;
    this.clear = clear;
    this.countryCode = countryCode;
    this.login = login;
    this.rightAngle = rightAngle;
    this.tipRead = tipRead;
    this.tipText = tipText;
    this.userProtocol = userProtocol;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand. With attach set to true, inflate would
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, and the message
    // below is built from it.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are looked up by its binding, not here.
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      id = R.id.allowProtocol;
      CheckBox allowProtocol = ViewBindings.findChildViewById(rootView, id);
      if (allowProtocol == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rightAngle;
      ImageView rightAngle = ViewBindings.findChildViewById(rootView, id);
      if (rightAngle == null) {
        break missingId;
      }

      id = R.id.tipRead;
      TextView tipRead = ViewBindings.findChildViewById(rootView, id);
      if (tipRead == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.userProtocol;
      TextView userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_toolbar, allowProtocol, clear, countryCode, login, rightAngle, tipRead, tipText, userProtocol, username);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
