/*
 * Binds the cut-method page: a FloatingActionButton, the ListView of items, and the included
 * header wrapped in a CutMethodHeaderBinding. inflate builds the tree and calls bind. bind finds
 * fab, glassListItemsView and header in that order, then binds the header's icon, menu and title
 * through CutMethodHeaderBinding.bind. A missing id at either level throws a NullPointerException
 * naming it, so no binding is returned with any of those views absent.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlabex.glasscutter.R;

/**
 * View binding for fragment_cut_method, the cut page: the header include, the list of solutions
 * and the start / stop button.
 */
public final class FragmentCutMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView glassListItemsView;

  /**
   * A nested binding, so header.icon, header.menu and header.title reach the included layout's
   * views.
   */
  @NonNull
  public final CutMethodHeaderBinding header;

  private FragmentCutMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ListView glassListItemsView,
      @NonNull CutMethodHeaderBinding header) {
    this.rootView = rootView;
    this.fab = fab;
    this.glassListItemsView = glassListItemsView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so bind gets the layout root. parent must be non-null
    // when attaching.
    View root = inflater.inflate(R.layout.fragment_cut_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header is looked up last, so a missing fab or list is reported before any header check.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.glassListItemsView;
      ListView glassListItemsView = ViewBindings.findChildViewById(rootView, id);
      if (glassListItemsView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the header view lacks icon, menu or title, this call throws before this page's binding
      // is built.
      CutMethodHeaderBinding binding_header = CutMethodHeaderBinding.bind(header);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCutMethodBinding((ConstraintLayout) rootView, fab, glassListItemsView,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
