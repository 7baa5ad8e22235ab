/*
 * Holds the views of the main cut screen: advert text, avatar, the expandable left list, settings
 * text, user name, the ViewPager2 page container and the vip icon. inflate builds the tree and
 * hands its root to bind. bind looks up the seven ids in the order AdText, avatar, leftListView,
 * setting, userName, viewPager, vip, then passes them to the private constructor. No included
 * layout is wrapped here, so every field is a plain view. The first absent id produces a
 * NullPointerException carrying that id's resource name.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlabex.glasscutter.R;

/**
 * View binding for fragment_cut_whole, the main screen: header, advert line, settings button,
 * left menu and the page container.
 */
public final class FragmentCutWholeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Matches R.id.AdText, the id that bind looks up for this field.
   */
  @NonNull
  public final TextView AdText;

  @NonNull
  public final ImageView avatar;

  /**
   * An ExpandableListView, so callers supply group and child data through an expandable adapter.
   * This binding only stores the reference.
   */
  @NonNull
  public final ExpandableListView leftListView;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView userName;

  /**
   * Only the reference is held. The pages shown depend on the adapter a caller attaches.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vip;

  private FragmentCutWholeBinding(@NonNull LinearLayout rootView, @NonNull TextView AdText,
      @NonNull ImageView avatar, @NonNull ExpandableListView leftListView,
      @NonNull TextView setting, @NonNull TextView userName, @NonNull ViewPager2 viewPager,
      @NonNull ImageView vip) {
    this.rootView = rootView;
    this.AdText = AdText;
    this.avatar = avatar;
    this.leftListView = leftListView;
    this.setting = setting;
    this.userName = userName;
    this.viewPager = viewPager;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutWholeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutWholeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_cut_whole, parent, false);
    if (attachToParent) {
      // parent must not be null here, otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutWholeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.AdText;
      TextView AdText = ViewBindings.findChildViewById(rootView, id);
      if (AdText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.leftListView;
      ExpandableListView leftListView = ViewBindings.findChildViewById(rootView, id);
      if (leftListView == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new FragmentCutWholeBinding((LinearLayout) rootView, AdText, avatar, leftListView,
          setting, userName, viewPager, vip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
