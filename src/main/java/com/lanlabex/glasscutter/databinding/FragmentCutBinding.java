/*
 * Gives typed access to a cutting screen layout: a title and icon, a requirement list with its own
 * icon and an add button, a glass item list, and text controls for clearing, expanding, starting
 * the calculation and showing a solution count. The layout is either inflated or bound from an
 * existing root, and bind verifies all ten views before building the object.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class FragmentCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addRequire;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView expand;

  @NonNull
  public final ListView glassListItemsView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView requireIcon;

  @NonNull
  public final ListView requireList;

  @NonNull
  public final TextView solutionCount;

  @NonNull
  public final TextView startCalc;

  @NonNull
  public final TextView title;

  /**
   * Private; every instance comes from bind after all ten lookups have returned views.
   */
  private FragmentCutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addRequire,
      @NonNull TextView clear, @NonNull TextView expand, @NonNull ListView glassListItemsView,
      @NonNull ImageView icon, @NonNull ImageView requireIcon, @NonNull ListView requireList,
      @NonNull TextView solutionCount, @NonNull TextView startCalc, @NonNull TextView title) {
    this.rootView = rootView;
    this.addRequire = addRequire;
    this.clear = clear;
    this.expand = expand;
    this.glassListItemsView = glassListItemsView;
    this.icon = icon;
    this.requireIcon = requireIcon;
    this.requireList = requireList;
    this.solutionCount = solutionCount;
    this.startCalc = startCalc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is built with no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned, and addView is called by hand.
    // That path needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The ten lookups run in field order. The first null one ends the block, and only its id is
    // reported even if later views are absent as well.
    missingId: {
      // Several layout ids use underscores (add_require, require_icon, require_list), and each is
      // mapped to a camel-case field.
      id = R.id.add_require;
      TextView addRequire = ViewBindings.findChildViewById(rootView, id);
      if (addRequire == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.glassListItemsView;
      // The glass item list and the requirement list are both ListView, so swapping their ids in
      // the layout would still bind without error.
      ListView glassListItemsView = ViewBindings.findChildViewById(rootView, id);
      if (glassListItemsView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.require_icon;
      ImageView requireIcon = ViewBindings.findChildViewById(rootView, id);
      if (requireIcon == null) {
        break missingId;
      }

      id = R.id.require_list;
      ListView requireList = ViewBindings.findChildViewById(rootView, id);
      if (requireList == null) {
        break missingId;
      }

      id = R.id.solutionCount;
      TextView solutionCount = ViewBindings.findChildViewById(rootView, id);
      if (solutionCount == null) {
        break missingId;
      }

      id = R.id.startCalc;
      TextView startCalc = ViewBindings.findChildViewById(rootView, id);
      if (startCalc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new FragmentCutBinding((ConstraintLayout) rootView, addRequire, clear, expand,
          glassListItemsView, icon, requireIcon, requireList, solutionCount, startCalc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
