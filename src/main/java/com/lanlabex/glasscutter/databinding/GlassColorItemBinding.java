/*
 * Binds the glass_color_item layout: three ImageViews (colorView, delete, edit) and one TextView
 * (name) under a ConstraintLayout root. inflate builds the layout and passes its root to bind.
 * bind looks up each view in turn and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding with every field set. Each call produces a new binding tied to
 * its own view tree, so every inflated item gets its own instance.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class GlassColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView name;

  private GlassColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorView,
      @NonNull ImageView delete, @NonNull ImageView edit, @NonNull TextView name) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.delete = delete;
    this.edit = edit;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so the returned View is the item's own root, which bind
    // expects; when attaching is requested, it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.glass_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassColorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and leaves id at the failed lookup; for example, a
    // layout without edit ends here with id equal to R.id.edit.
    missingId: {
      id = R.id.colorView;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting assumes the item layout's root is a ConstraintLayout.
      return new GlassColorItemBinding((ConstraintLayout) rootView, colorView, delete, edit, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
