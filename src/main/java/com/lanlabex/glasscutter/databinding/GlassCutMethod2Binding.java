/*
 * Binds the glass_cut_method2 layout: a LinearLayout root holding count, optimizeRatio and title
 * TextViews and an image ImageView. inflate inflates without attaching, adds the root to the
 * parent only when asked, and calls bind. bind resolves each child by id in declaration order. A
 * missing child stops bind with a NullPointerException naming that child, so a binding with null
 * fields is never created.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class GlassCutMethod2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts to that type; a root
   * of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView optimizeRatio;

  @NonNull
  public final TextView title;

  private GlassCutMethod2Binding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView image, @NonNull TextView optimizeRatio, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.image = image;
    this.optimizeRatio = optimizeRatio;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassCutMethod2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied, because there is no
    // container to generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassCutMethod2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so bind gets the layout root; attaching inside inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.glass_cut_method2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassCutMethod2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // optimizeRatio is checked after image and before title; in a layout missing it, the
      // exception names optimizeRatio even if title is also absent.
      id = R.id.optimizeRatio;
      TextView optimizeRatio = ViewBindings.findChildViewById(rootView, id);
      if (optimizeRatio == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GlassCutMethod2Binding((LinearLayout) rootView, count, image, optimizeRatio,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
