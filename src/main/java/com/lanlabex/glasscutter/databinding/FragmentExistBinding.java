/*
 * Binds a page with a finish text, the ListView of items, the list-type and menu icons, and a
 * total text. inflate creates the view tree and passes its root to bind. bind finds the five ids
 * in the order finish, glassListItemsView, listType, menu, total, and returns a binding only if
 * all five are present. A missing one ends the search with a NullPointerException naming its
 * resource.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for fragment_exist, the stock sheets page: header buttons, total and the thickness list.
 */
public final class FragmentExistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finish;

  /**
   * This field shares its id name with FragmentCutMethodBinding. Lookups are made only under the
   * root passed to bind, so each binding gets the list in its own layout.
   */
  @NonNull
  public final ListView glassListItemsView;

  @NonNull
  public final ImageView listType;

  /**
   * Shares its id name with the menu in CutMethodHeaderBinding. Each binding resolves it under its
   * own root.
   */
  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView total;

  private FragmentExistBinding(@NonNull LinearLayout rootView, @NonNull TextView finish, @NonNull ListView glassListItemsView, @NonNull ImageView listType, @NonNull ImageView menu, @NonNull TextView total) {
    this.rootView = rootView;
    this.finish = finish;
    this.glassListItemsView = glassListItemsView;
    this.listType = listType;
    this.menu = menu;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. It is attached to parent below only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExistBinding bind(@NonNull View rootView) {
    int id;
    // The first id with no view ends the block, and every later id is left unchecked.
    missingId: {
      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.glassListItemsView;
      ListView glassListItemsView = ViewBindings.findChildViewById(rootView, id);
      if (glassListItemsView == null) {
        break missingId;
      }

      id = R.id.listType;
      ImageView listType = ViewBindings.findChildViewById(rootView, id);
      if (listType == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentExistBinding((LinearLayout) rootView, finish, glassListItemsView, listType, menu, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without total fails here after the other four were found, and the
    // message names total.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
