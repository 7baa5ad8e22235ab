/*
 * Wraps an inflated glass_list_add tree, a LinearLayout holding two text actions, a label and one
 * text field, and keeps typed references to them. inflate builds the layout and passes it to bind,
 * which checks the four ids in order and throws on the first missing one. The private constructor
 * runs only after all four are found.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for glass_list_add, the name input shared by InputDialog and GlassListRenameDialog.
 */
public final class GlassListAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final EditText title;

  private GlassListAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView nameLabel, @NonNull TextView ok, @NonNull EditText title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.nameLabel = nameLabel;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassListAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the view is returned detached and the caller adds it where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root, not the parent; the
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.glass_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassListAddBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new GlassListAddBinding((LinearLayout) rootView, cancel, nameLabel, ok, title);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
