/*
 * Binds the coupon_item layout. An inflate method or bind builds an instance that holds the
 * layout's ConstraintLayout root, two ImageViews and one TextView, each found once by ID. Callers
 * then read the public fields directly. bind throws as soon as a required ID cannot be found.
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

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoRight;

  @NonNull
  public final TextView text;

  private CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView logoRight, @NonNull TextView text) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoRight = logoRight;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then use the parent's layout
    // params without attaching the view, and the returned View is the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call
    // below.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_right;
      ImageView logoRight = ViewBindings.findChildViewById(rootView, id);
      if (logoRight == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This line runs only when all three lookups returned a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new CouponItemBinding((ConstraintLayout) rootView, logo, logoRight, text);
    }
    // id still holds the last ID tried. If only logo_right is absent, it is R.id.logo_right, so
    // the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
