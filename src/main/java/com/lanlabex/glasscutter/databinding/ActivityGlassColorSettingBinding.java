/*
 * Gives typed access to the views of the activity_glass_color_setting layout: a TextView, a
 * GridView and a Toolbar under a LinearLayout root. bind checks finish, gridView and toolbar in
 * that order and builds the instance only when all are found. The toolbar is taken as a plain
 * androidx Toolbar, not through an include binding. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_glass_color_setting: toolbar, the finish button of edit mode and the colour grid.
 */
public final class ActivityGlassColorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finish;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after each view passed the null check.
   */
  private ActivityGlassColorSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView finish, @NonNull GridView gridView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.finish = finish;
    this.gridView = gridView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlassColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflate would otherwise return parent rather than the new root, and
    // bind must get the root; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_glass_color_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlassColorSettingBinding bind(@NonNull View rootView) {
    int id;
    // A missing finish stops the lookup at once, so the error names finish even if gridView and
    // toolbar are also absent.
    missingId: {
      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGlassColorSettingBinding((LinearLayout) rootView, finish, gridView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
