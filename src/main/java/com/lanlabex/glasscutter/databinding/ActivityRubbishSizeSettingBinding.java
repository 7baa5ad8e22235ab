/*
 * Keeps the size-setting layout's input field, save button and included toolbar in final fields.
 * inflate builds the tree and passes its root to bind. bind looks up input, save and toolbar in
 * that order, wraps the toolbar in a ToolBarLayoutBinding and calls the private constructor. The
 * first missing view aborts the lookup with a NullPointerException carrying its resource name.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_rubbish_size_setting: the included toolbar, the waste-size input and save.
 */
public final class ActivityRubbishSizeSettingBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the ConstraintLayout roots of the login and cut-method
   * bindings. bind casts to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final Button save;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  private ActivityRubbishSizeSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText input, @NonNull Button save, @NonNull ToolBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.input = input;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRubbishSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRubbishSizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. Adding it to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_rubbish_size_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRubbishSizeSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent: input is checked
    // first and toolbar last.
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      return new ActivityRubbishSizeSettingBinding((LinearLayout) rootView, input, save, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with input but without save fails here, and the message names save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
