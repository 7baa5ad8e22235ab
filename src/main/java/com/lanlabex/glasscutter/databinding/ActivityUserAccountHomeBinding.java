/*
 * Wraps the inflated activity_user_account_home layout in one object whose final fields give typed
 * access to 27 views and one nested toolbar binding. Callers either call inflate, which inflates
 * the layout and hands the new view tree to bind, or call bind directly on a tree they already
 * hold. bind looks each id up in a fixed order and stops at the first one it cannot find, so an
 * instance exists only when every listed view was found. Nothing is reassigned after construction,
 * so the fields always point at the views found at bind time.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.views.MyListView;
import com.lanlabex.wnniceimageview.WnNiceImageView;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class ActivityUserAccountHomeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts whatever view
   * it receives to ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView activitiesCardView;

  @NonNull
  public final TextView activityMore;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final WnNiceImageView avatar;

  @NonNull
  public final WnNiceImageView avatarBack;

  @NonNull
  public final TextView charge;

  /**
   * Unlike the other text fields this one is a RollingTextView from com.yy.mobile.rollingtextview,
   * so callers need that type, not TextView, to work with it.
   */
  @NonNull
  public final RollingTextView coins;

  @NonNull
  public final TextView coinsLabel;

  @NonNull
  public final TextView existedCountLabel;

  @NonNull
  public final ConstraintLayout existedDIV;

  @NonNull
  public final TextView existedLabel;

  /**
   * existedLine, memberImage and requireLine are held as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View existedLine;

  @NonNull
  public final TextView existedTypesLabel;

  /**
   * MyListView is the app's own class from ui.views; bind assigns the view under R.id.listView to
   * this type, so a view of another class there throws ClassCastException inside bind.
   */
  @NonNull
  public final MyListView listView;

  @NonNull
  public final TextView memberExpireDate;

  @NonNull
  public final View memberImage;

  @NonNull
  public final ImageView memberLevelImage;

  @NonNull
  public final ConstraintLayout memberRights;

  @NonNull
  public final TextView memberRightsLabel;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView requireCountLabel;

  @NonNull
  public final ConstraintLayout requireDIV;

  @NonNull
  public final TextView requireLabel;

  @NonNull
  public final View requireLine;

  @NonNull
  public final TextView requireTypesLabel;

  /**
   * Not a view but a nested ToolBarLayoutBinding, built in bind from the view under R.id.toolbar,
   * so toolbar widgets are reached through that object's own fields.
   */
  @NonNull
  public final ToolBarLayoutBinding toolbar;

  @NonNull
  public final TextView upgrade;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityUserAccountHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView activitiesCardView, @NonNull TextView activityMore,
      @NonNull RecyclerView activityRecyclerView, @NonNull TextView activityTitle,
      @NonNull WnNiceImageView avatar, @NonNull WnNiceImageView avatarBack, @NonNull TextView charge,
      @NonNull RollingTextView coins, @NonNull TextView coinsLabel,
      @NonNull TextView existedCountLabel, @NonNull ConstraintLayout existedDIV,
      @NonNull TextView existedLabel, @NonNull View existedLine, @NonNull TextView existedTypesLabel,
      @NonNull MyListView listView, @NonNull TextView memberExpireDate, @NonNull View memberImage,
      @NonNull ImageView memberLevelImage, @NonNull ConstraintLayout memberRights,
      @NonNull TextView memberRightsLabel, @NonNull TextView phoneNum,
      @NonNull TextView requireCountLabel, @NonNull ConstraintLayout requireDIV,
      @NonNull TextView requireLabel, @NonNull View requireLine,
      @NonNull TextView requireTypesLabel, @NonNull ToolBarLayoutBinding toolbar,
      @NonNull TextView upgrade) {
    this.rootView = rootView;
    this.activitiesCardView = activitiesCardView;
    this.activityMore = activityMore;
    this.activityRecyclerView = activityRecyclerView;
    this.activityTitle = activityTitle;
    this.avatar = avatar;
    this.avatarBack = avatarBack;
    this.charge = charge;
    this.coins = coins;
    this.coinsLabel = coinsLabel;
    this.existedCountLabel = existedCountLabel;
    this.existedDIV = existedDIV;
    this.existedLabel = existedLabel;
    this.existedLine = existedLine;
    this.existedTypesLabel = existedTypesLabel;
    this.listView = listView;
    this.memberExpireDate = memberExpireDate;
    this.memberImage = memberImage;
    this.memberLevelImage = memberLevelImage;
    this.memberRights = memberRights;
    this.memberRightsLabel = memberRightsLabel;
    this.phoneNum = phoneNum;
    this.requireCountLabel = requireCountLabel;
    this.requireDIV = requireDIV;
    this.requireLabel = requireLabel;
    this.requireLine = requireLine;
    this.requireTypesLabel = requireTypesLabel;
    this.toolbar = toolbar;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_account_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a jump target: every break lands just past it, where id is turned into
    // an error message.
    missingId: {
      id = R.id.activitiesCardView;
      CardView activitiesCardView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesCardView == null) {
        break missingId;
      }

      id = R.id.activityMore;
      TextView activityMore = ViewBindings.findChildViewById(rootView, id);
      if (activityMore == null) {
        break missingId;
      }

      id = R.id.activityRecyclerView;
      RecyclerView activityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      WnNiceImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBack;
      WnNiceImageView avatarBack = ViewBindings.findChildViewById(rootView, id);
      if (avatarBack == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.coins;
      RollingTextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsLabel;
      TextView coinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (coinsLabel == null) {
        break missingId;
      }

      id = R.id.existedCountLabel;
      TextView existedCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (existedCountLabel == null) {
        break missingId;
      }

      id = R.id.existedDIV;
      ConstraintLayout existedDIV = ViewBindings.findChildViewById(rootView, id);
      if (existedDIV == null) {
        break missingId;
      }

      id = R.id.existedLabel;
      TextView existedLabel = ViewBindings.findChildViewById(rootView, id);
      if (existedLabel == null) {
        break missingId;
      }

      id = R.id.existedLine;
      View existedLine = ViewBindings.findChildViewById(rootView, id);
      if (existedLine == null) {
        break missingId;
      }

      id = R.id.existedTypesLabel;
      TextView existedTypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (existedTypesLabel == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.memberExpireDate;
      TextView memberExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (memberExpireDate == null) {
        break missingId;
      }

      id = R.id.memberImage;
      View memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberLevelImage;
      ImageView memberLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelImage == null) {
        break missingId;
      }

      id = R.id.memberRights;
      ConstraintLayout memberRights = ViewBindings.findChildViewById(rootView, id);
      if (memberRights == null) {
        break missingId;
      }

      id = R.id.memberRightsLabel;
      TextView memberRightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberRightsLabel == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.requireCountLabel;
      TextView requireCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (requireCountLabel == null) {
        break missingId;
      }

      id = R.id.requireDIV;
      ConstraintLayout requireDIV = ViewBindings.findChildViewById(rootView, id);
      if (requireDIV == null) {
        break missingId;
      }

      id = R.id.requireLabel;
      TextView requireLabel = ViewBindings.findChildViewById(rootView, id);
      if (requireLabel == null) {
        break missingId;
      }

      id = R.id.requireLine;
      View requireLine = ViewBindings.findChildViewById(rootView, id);
      if (requireLine == null) {
        break missingId;
      }

      id = R.id.requireTypesLabel;
      TextView requireTypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (requireTypesLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolBarLayoutBinding.bind before upgrade is checked, and it
      // is this wrapped binding, not the raw view, that the constructor stores.
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast of rootView to ConstraintLayout
      // happens here, after the child checks.
      return new ActivityUserAccountHomeBinding((ConstraintLayout) rootView, activitiesCardView,
          activityMore, activityRecyclerView, activityTitle, avatar, avatarBack, charge, coins,
          coinsLabel, existedCountLabel, existedDIV, existedLabel, existedLine, existedTypesLabel,
          listView, memberExpireDate, memberImage, memberLevelImage, memberRights,
          memberRightsLabel, phoneNum, requireCountLabel, requireDIV, requireLabel, requireLine,
          requireTypesLabel, binding_toolbar, upgrade);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
