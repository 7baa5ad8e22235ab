/*
 * Holds typed references to the views of the glass_thickness_add layout, so callers can use its
 * buttons, spinner, size fields and checkbox without looking them up by id. Both inflate overloads
 * inflate that layout without attaching it, add it to the parent on request, and pass the root to
 * bind. bind looks up every required child in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout, because bind
 * casts it before the constructor stores it for getRoot.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

import org.angmarch.views.NiceSpinner;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views of the single inflation it was built from.
 */
public final class GlassThicknessAddBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and reached only through getRoot, while the
   * children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button addAndContinue;

  @NonNull
  public final TextView addGlassClass;

  @NonNull
  public final Button cancel;

  @NonNull
  public final NiceSpinner glassClass;

  @NonNull
  public final TextView glassClassLabel;

  @NonNull
  public final EditText height;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView heightUnit;

  /**
   * This is a nested ConstraintLayout found by its own id, distinct from rootView although both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutLimit;

  @NonNull
  public final CheckBox limitMaxSize;

  @NonNull
  public final EditText thickness;

  @NonNull
  public final TextView thicknessLabel;

  @NonNull
  public final TextView thicknessUnit;

  @NonNull
  public final EditText width;

  @NonNull
  public final TextView widthLabel;

  @NonNull
  public final TextView widthUnit;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument under the same root; the parameter order must match the call at the end of bind.
   */
  private GlassThicknessAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull Button addAndContinue, @NonNull TextView addGlassClass, @NonNull Button cancel,
      @NonNull NiceSpinner glassClass, @NonNull TextView glassClassLabel, @NonNull EditText height,
      @NonNull TextView heightLabel, @NonNull TextView heightUnit,
      @NonNull ConstraintLayout layoutLimit, @NonNull CheckBox limitMaxSize,
      @NonNull EditText thickness, @NonNull TextView thicknessLabel, @NonNull TextView thicknessUnit,
      @NonNull EditText width, @NonNull TextView widthLabel, @NonNull TextView widthUnit) {
    this.rootView = rootView;
    this.add = add;
    this.addAndContinue = addAndContinue;
    this.addGlassClass = addGlassClass;
    this.cancel = cancel;
    this.glassClass = glassClass;
    this.glassClassLabel = glassClassLabel;
    this.height = height;
    this.heightLabel = heightLabel;
    this.heightUnit = heightUnit;
    this.layoutLimit = layoutLimit;
    this.limitMaxSize = limitMaxSize;
    this.thickness = thickness;
    this.thicknessLabel = thicknessLabel;
    this.thicknessUnit = thicknessUnit;
    this.width = width;
    this.widthLabel = widthLabel;
    this.widthUnit = widthUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassThicknessAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the view gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassThicknessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent;
    // attaching is done by hand below so that bind still receives that root.
    View root = inflater.inflate(R.layout.glass_thickness_add, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent throws NullPointerException when
      // attachToParent is true and is harmless when it is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassThicknessAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id holding
    // exactly that view's id. Lookups follow the field order, so if both add and cancel are absent
    // the error names add.
    missingId: {
      id = R.id.add;
      // The result type comes from the variable, so a view of another class carrying this id fails
      // with ClassCastException rather than being reported as missing.
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addAndContinue;
      Button addAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (addAndContinue == null) {
        break missingId;
      }

      id = R.id.add_glass_class;
      TextView addGlassClass = ViewBindings.findChildViewById(rootView, id);
      if (addGlassClass == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.glass_class;
      NiceSpinner glassClass = ViewBindings.findChildViewById(rootView, id);
      if (glassClass == null) {
        break missingId;
      }

      id = R.id.glass_class_label;
      TextView glassClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (glassClassLabel == null) {
        break missingId;
      }

      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightLabel;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.heightUnit;
      TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.layoutLimit;
      ConstraintLayout layoutLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimit == null) {
        break missingId;
      }

      id = R.id.limitMaxSize;
      CheckBox limitMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (limitMaxSize == null) {
        break missingId;
      }

      id = R.id.thickness;
      EditText thickness = ViewBindings.findChildViewById(rootView, id);
      if (thickness == null) {
        break missingId;
      }

      id = R.id.thicknessLabel;
      TextView thicknessLabel = ViewBindings.findChildViewById(rootView, id);
      if (thicknessLabel == null) {
        break missingId;
      }

      id = R.id.thicknessUnit;
      TextView thicknessUnit = ViewBindings.findChildViewById(rootView, id);
      if (thicknessUnit == null) {
        break missingId;
      }

      id = R.id.width;
      EditText width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      id = R.id.widthUnit;
      TextView widthUnit = ViewBindings.findChildViewById(rootView, id);
      if (widthUnit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new GlassThicknessAddBinding((ConstraintLayout) rootView, add, addAndContinue,
          addGlassClass, cancel, glassClass, glassClassLabel, height, heightLabel, heightUnit,
          layoutLimit, limitMaxSize, thickness, thicknessLabel, thicknessUnit, width, widthLabel,
          widthUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws its own NotFoundException if the id is unknown to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
