/*
 * Gives typed access to the views of the activity_glass_thickness layout: a TextView, an
 * ExpandableListView and a Toolbar under a LinearLayout root. bind checks finish, listView and
 * toolbar in that order and returns an instance only when all are found. Otherwise it throws a
 * NullPointerException with the missing resource name. The inflate overloads inflate the layout
 * and delegate to bind.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_glass_thickness: toolbar, the finish button of edit mode and the thickness groups.
 */
public final class ActivityGlassThicknessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finish;

  /**
   * Typed as ExpandableListView, so group and child expansion calls need no cast.
   */
  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind, after every view passed its null check.
   */
  private ActivityGlassThicknessBinding(@NonNull LinearLayout rootView, @NonNull TextView finish, @NonNull ExpandableListView listView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.finish = finish;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlassThicknessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand rather than by the inflater, so bind receives the inflated root; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_glass_thickness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlassThicknessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.listView;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else a ClassCastException is thrown.
      return new ActivityGlassThicknessBinding((LinearLayout) rootView, finish, listView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
