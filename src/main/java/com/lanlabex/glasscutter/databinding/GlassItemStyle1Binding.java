/*
 * Wraps the glass_item_style1 layout, a ConstraintLayout root with a GlassImageView and three
 * TextViews, in an immutable binding. The inflate overloads build the tree and call bind. bind
 * looks up count, imageView, piece and size in that order and throws with the resource name of the
 * first one it cannot find.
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
import com.lanlabex.glasscutter.ui.view.GlassImageView;

public final class GlassItemStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Declared as the app's GlassImageView, so the view with this ID must be of that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final GlassImageView imageView;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView size;

  private GlassItemStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull GlassImageView imageView, @NonNull TextView piece, @NonNull TextView size) {
    this.rootView = rootView;
    this.count = count;
    this.imageView = imageView;
    this.piece = piece;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, which is not yet in the hierarchy unless attachToParent is true and
    // addView runs.
    View root = inflater.inflate(R.layout.glass_item_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassItemStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imageView;
      GlassImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // All four lookups have passed when this line runs. A root of any type other than
      // ConstraintLayout makes the cast throw ClassCastException.
      return new GlassItemStyle1Binding((ConstraintLayout) rootView, count, imageView, piece, size);
    }
    // id still holds whichever lookup failed, so the message names that child. For example, it
    // holds R.id.piece if count and imageView were found but piece was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
