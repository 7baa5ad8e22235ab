/*
 * Holds typed references to the ten child views of the glass_color_add layout, whose root is a
 * ConstraintLayout, so callers can use fields instead of repeated id lookups. An instance comes
 * either from inflate, which builds the layout and then delegates to bind, or from bind called on
 * a view inflated elsewhere. bind resolves every view up front and fails with a
 * NullPointerException naming the first absent id, so a returned binding never holds a null field.
 * All fields are final and set once by the private constructor.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

import top.defaults.colorpicker.ColorPickerView;

public final class GlassColorAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ColorPickerView color;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final EditText colorValue;

  @NonNull
  public final TextView colorValueLabel;

  @NonNull
  public final TextView colorValueLabel1;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameLabel;

  /**
   * Private so that instances come only from bind, after every lookup has already succeeded.
   */
  private GlassColorAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull Button cancel, @NonNull ColorPickerView color, @NonNull TextView colorLabel,
      @NonNull EditText colorValue, @NonNull TextView colorValueLabel,
      @NonNull TextView colorValueLabel1, @NonNull ImageView colorView, @NonNull EditText name,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.add = add;
    this.cancel = cancel;
    this.color = color;
    this.colorLabel = colorLabel;
    this.colorValue = colorValue;
    this.colorValueLabel = colorValueLabel;
    this.colorValueLabel1 = colorValueLabel1;
    this.colorView = colorView;
    this.name = name;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassColorAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the inflated root are ignored because there is no
    // container to build LayoutParams from; the caller sets them or adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassColorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams can be generated from it, but attachment is always
    // false here, because attaching inside inflate would make it return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.glass_color_add, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassColorAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error path with id still set to the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported; if both cancel and name are absent, the message names cancel.
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color;
      ColorPickerView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorValue;
      EditText colorValue = ViewBindings.findChildViewById(rootView, id);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.colorValueLabel;
      TextView colorValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorValueLabel == null) {
        break missingId;
      }

      id = R.id.colorValueLabel1;
      TextView colorValueLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (colorValueLabel1 == null) {
        break missingId;
      }

      id = R.id.colorView;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; calling bind on a view of another
      // type fails here with a ClassCastException.
      return new GlassColorAddBinding((ConstraintLayout) rootView, add, cancel, color, colorLabel,
          colorValue, colorValueLabel, colorValueLabel1, colorView, name, nameLabel);
    }
    // Turns the failing id into its resource name, for example "com.lanlabex.glasscutter:id/name",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the throw happens before any binding is built, a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
