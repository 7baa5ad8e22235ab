/*
 * Binds the two text views, maxSize and thickness, of the glass_thickness_header layout so callers
 * can set them without id lookups. inflate creates the layout unattached, adds it to the parent on
 * request, and passes its root to bind. bind requires both children and a ConstraintLayout root,
 * and throws otherwise.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class GlassThicknessHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxSize;

  @NonNull
  public final TextView thickness;

  private GlassThicknessHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxSize, @NonNull TextView thickness) {
    this.rootView = rootView;
    this.maxSize = maxSize;
    this.thickness = thickness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassThicknessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassThicknessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.glass_thickness_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassThicknessHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, id still holds maxSize's id when the block is left, so the error
    // names maxSize.
    missingId: {
      id = R.id.maxSize;
      TextView maxSize = ViewBindings.findChildViewById(rootView, id);
      if (maxSize == null) {
        break missingId;
      }

      id = R.id.thickness;
      TextView thickness = ViewBindings.findChildViewById(rootView, id);
      if (thickness == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new GlassThicknessHeaderBinding((ConstraintLayout) rootView, maxSize, thickness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no binding exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
