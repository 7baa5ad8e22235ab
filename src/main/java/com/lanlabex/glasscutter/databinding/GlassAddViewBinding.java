/*
 * Wraps an inflated glass_add_view tree and keeps a typed reference to each of its eleven child
 * views, so callers can read and wire them without their own lookups. Both inflate overloads build
 * the layout and hand it to bind. bind finds each child by id in a fixed order and throws on the
 * first one that is absent; only when all are found does the private constructor store them. The
 * fields are final and public and are set once, and getRoot gives back the ScrollView that holds
 * the whole form.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for glass_add_view, the add-piece dialog: size, count, colour, thickness and the buttons.
 */
public final class GlassAddViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button addAndContinue;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final EditText count;

  @NonNull
  public final EditText height;

  @NonNull
  public final ImageView selectColor;

  @NonNull
  public final ImageView selectThickness;

  @NonNull
  public final TextView thickness;

  @NonNull
  public final EditText width;

  private GlassAddViewBinding(@NonNull ScrollView rootView, @NonNull Button add, @NonNull Button addAndContinue, @NonNull Button cancel, @NonNull TextView colorText, @NonNull ImageView colorView, @NonNull EditText count, @NonNull EditText height, @NonNull ImageView selectColor, @NonNull ImageView selectThickness, @NonNull TextView thickness, @NonNull EditText width) {
    this.rootView = rootView;
    this.add = add;
    this.addAndContinue = addAndContinue;
    this.cancel = cancel;
    this.colorText = colorText;
    this.colorView = colorView;
    this.count = count;
    this.height = height;
    this.selectColor = selectColor;
    this.selectThickness = selectThickness;
    this.thickness = thickness;
    this.width = width;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached and its root layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so this returns the layout root itself rather than the parent, and
    // attaching is done by hand below; that step requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.glass_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassAddViewBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that comes back null breaks out of this block with id still holding that view's id,
    // so the error below names the first missing view in this order, add through width.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addAndContinue;
      Button addAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (addAndContinue == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorText;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.colorView;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.selectColor;
      ImageView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.selectThickness;
      ImageView selectThickness = ViewBindings.findChildViewById(rootView, id);
      if (selectThickness == null) {
        break missingId;
      }

      id = R.id.thickness;
      TextView thickness = ViewBindings.findChildViewById(rootView, id);
      if (thickness == null) {
        break missingId;
      }

      id = R.id.width;
      EditText width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new GlassAddViewBinding((ScrollView) rootView, add, addAndContinue, cancel, colorText, colorView, count, height, selectColor, selectThickness, thickness, width);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
