/*
 * Gives typed access to the views of the activity_glass_cut_solution layout under a
 * ConstraintLayout root: an ImageView, a TabLayout, the toolbar include and a ViewPager2. bind
 * looks them up in that order, wraps the include in ToolBarLayoutBinding, and returns an instance
 * only when all four are present. Otherwise it throws a NullPointerException naming the first
 * missing id. The inflate overloads inflate the layout, optionally attach it, and delegate to
 * bind.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_glass_cut_solution, one sheet in detail: toolbar include, the sheet
 * image, and the tabs with their pager.
 */
public final class ActivityGlassCutSolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind, so every field holds a view that was found.
   */
  private ActivityGlassCutSolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TabLayout tabLayout,
      @NonNull ToolBarLayoutBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.image = image;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlassCutSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassCutSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_glass_cut_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlassCutSolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: image and tabLayout are found but toolbar is missing, so id is R.id.toolbar at the
    // break, viewPager is never searched, and the message names toolbar.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, so its inner views are reached as
      // toolbar's fields.
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else a ClassCastException is thrown.
      return new ActivityGlassCutSolutionBinding((ConstraintLayout) rootView, image, tabLayout,
          binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
