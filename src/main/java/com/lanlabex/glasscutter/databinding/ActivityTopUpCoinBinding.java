/*
 * Gives typed access to the top-up layout: three member-header text views, the plan GridView, the
 * top-up button and the included toolbar. inflate builds the tree, adds it to a parent if asked,
 * and hands the root to bind. bind resolves six ids in the order coins, expireTime,
 * memberTypeName, priceGridView, toolbar, topUp. It wraps the toolbar in its own binding and
 * stores all six views through the private constructor. Any missing id ends the lookup with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_top_up_coin: the member header (type, expiry, coins), the plan grid
 * and the top-up button under the included toolbar.
 */
public final class ActivityTopUpCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView memberTypeName;

  /**
   * Only the reference is held here. The cells shown depend on whatever adapter the caller sets on
   * it.
   */
  @NonNull
  public final GridView priceGridView;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  @NonNull
  public final TextView topUp;

  private ActivityTopUpCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull TextView expireTime, @NonNull TextView memberTypeName,
      @NonNull GridView priceGridView, @NonNull ToolBarLayoutBinding toolbar,
      @NonNull TextView topUp) {
    this.rootView = rootView;
    this.coins = coins;
    this.expireTime = expireTime;
    this.memberTypeName = memberTypeName;
    this.priceGridView = priceGridView;
    this.toolbar = toolbar;
    this.topUp = topUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_top_up_coin, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss. If toolbar is missing, topUp is never checked and the
    // message names toolbar.
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.memberTypeName;
      TextView memberTypeName = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeName == null) {
        break missingId;
      }

      id = R.id.priceGridView;
      GridView priceGridView = ViewBindings.findChildViewById(rootView, id);
      if (priceGridView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping the toolbar as a ToolBarLayoutBinding gives callers its inner views through one
      // field.
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      id = R.id.topUp;
      TextView topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityTopUpCoinBinding((LinearLayout) rootView, coins, expireTime,
          memberTypeName, priceGridView, binding_toolbar, topUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
