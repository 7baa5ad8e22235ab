/*
 * Binds the glass_cut_method layout: a LinearLayout root with count, labelCount, optimizeRatio,
 * page and title TextViews, an image ImageView and a nested LinearLayout named indexContainer.
 * inflate inflates the layout detached, adds it to the parent only on request, and passes its root
 * to bind. bind looks up all seven children in the order of its checks. It then either builds the
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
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

public final class GlassCutMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  /**
   * A container view exposed as a LinearLayout, so callers can add or clear its children; the
   * binding only holds the reference and keeps no record of what is placed inside.
   */
  @NonNull
  public final LinearLayout indexContainer;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView optimizeRatio;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView title;

  private GlassCutMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView image, @NonNull LinearLayout indexContainer,
      @NonNull TextView labelCount, @NonNull TextView optimizeRatio, @NonNull TextView page,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.image = image;
    this.indexContainer = indexContainer;
    this.labelCount = labelCount;
    this.optimizeRatio = optimizeRatio;
    this.page = page;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassCutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassCutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutParams be generated from it even though attachment is false;
    // attaching inside inflate would make it return parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.glass_cut_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the view is already inside parent when bind runs; bind searches
    // only beneath root, so this does not affect the lookups.
    return bind(root);
  }

  @NonNull
  public static GlassCutMethodBinding bind(@NonNull View rootView) {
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

      // findChildViewById is generic, so the result is cast by assignment; a view with this id
      // that is not a LinearLayout throws a ClassCastException here instead of reaching the
      // missingId path.
      id = R.id.indexContainer;
      LinearLayout indexContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexContainer == null) {
        break missingId;
      }

      id = R.id.labelCount;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.optimizeRatio;
      TextView optimizeRatio = ViewBindings.findChildViewById(rootView, id);
      if (optimizeRatio == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root is cast to
      // LinearLayout to match the field type.
      return new GlassCutMethodBinding((LinearLayout) rootView, count, image, indexContainer,
          labelCount, optimizeRatio, page, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
