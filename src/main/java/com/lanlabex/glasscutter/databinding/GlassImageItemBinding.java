/*
 * Holds typed references into the glass_image_item layout. Its root is a LinearLayout rather than
 * a ConstraintLayout, and it holds a ConstraintLayout body and five TextViews. bind looks up the
 * six children in a fixed order and returns a binding only when all are present; otherwise it
 * throws, naming the first missing ID. The inflate overloads are thin wrappers that create the
 * view tree before calling bind.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class GlassImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView width;

  @NonNull
  public final TextView x;

  private GlassImageItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout body,
      @NonNull TextView count, @NonNull TextView height, @NonNull TextView piece,
      @NonNull TextView width, @NonNull TextView x) {
    this.rootView = rootView;
    this.body = body;
    this.count = count;
    this.height = height;
    this.piece = piece;
    this.width = width;
    this.x = x;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.glass_image_item, parent, false);
    // If attachToParent is true and the parent is null, addView fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are absent. If count and x are
      // both missing, only count is named, because the block is left at the first null.
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.width;
      TextView width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind does not have a LinearLayout as its
      // root.
      return new GlassImageItemBinding((LinearLayout) rootView, body, count, height, piece, width,
          x);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
