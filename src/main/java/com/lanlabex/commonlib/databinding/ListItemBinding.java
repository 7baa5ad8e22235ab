/*
 * Wraps the list_item layout, the same one SimpleItemAdapter fills, exposing its content and title
 * text views and its detail, icon and recommend images. inflate creates the view tree and bind
 * finds all five children under a ConstraintLayout root, so code using a binding can rely on each
 * field being present.
 */
package com.lanlabex.commonlib.databinding;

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

import com.lanlabex.commonlib.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView recommend;

  @NonNull
  public final TextView title;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView detail, @NonNull ImageView icon, @NonNull ImageView recommend,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.detail = detail;
    this.icon = icon;
    this.recommend = recommend;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself. It is added to parent only when attachToParent
    // is true, and a null parent is fine only when it is false.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order content, detail, icon, recommend, title. id is set before
    // each lookup, so when one is absent the block exits with that id and the exception names it,
    // for instance the recommend image if only it is missing.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recommend;
      ImageView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) rootView, content, detail, icon, recommend,
          title);
    }
    // The message gives the resource name of the first absent view only, not a list of all of
    // them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
