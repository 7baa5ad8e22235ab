/*
 * Gives typed access to the eighteen views of the activity_glass_list layout under a LinearLayout
 * root. These are six CheckBoxes, an ImageView and a LinearLayout whose ids start with export,
 * five TextViews, a ListView, a Toolbar and three RadioButtons. bind looks each one up in field
 * order and builds the instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout,
 * optionally add it to a parent, and delegate to bind.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_glass_list, the requirement list editor with its Excel label export panel.
 */
public final class ActivityGlassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six export CheckBoxes are held by type, so their checked state can be read or set without
   * casting.
   */
  @NonNull
  public final CheckBox exportArea;

  @NonNull
  public final ImageView exportClose;

  @NonNull
  public final CheckBox exportGlassLabel;

  @NonNull
  public final CheckBox exportHeader;

  @NonNull
  public final CheckBox exportIndex;

  @NonNull
  public final TextView exportLabelBtn;

  @NonNull
  public final LinearLayout exportLabelContainer;

  @NonNull
  public final CheckBox exportListName;

  @NonNull
  public final CheckBox exportTotalNum;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ListView glassListItemsView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * A plain androidx Toolbar found by id, not an include wrapped in its own binding as in some
   * other screens.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  /**
   * Each unit button is a RadioButton field of its own; this class adds no grouping or
   * checked-state logic.
   */
  @NonNull
  public final RadioButton unitCM;

  @NonNull
  public final RadioButton unitM;

  @NonNull
  public final RadioButton unitMM;

  /**
   * Private; bind is its only caller, so all eighteen fields are non-null in any instance. Several
   * parameters share a type, so swapping two arguments in that call still compiles but silently
   * puts views in the wrong fields.
   */
  private ActivityGlassListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox exportArea, @NonNull ImageView exportClose, @NonNull CheckBox exportGlassLabel, @NonNull CheckBox exportHeader, @NonNull CheckBox exportIndex, @NonNull TextView exportLabelBtn, @NonNull LinearLayout exportLabelContainer, @NonNull CheckBox exportListName, @NonNull CheckBox exportTotalNum, @NonNull TextView finish, @NonNull ListView glassListItemsView, @NonNull TextView time, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView total, @NonNull RadioButton unitCM, @NonNull RadioButton unitM, @NonNull RadioButton unitMM) {
    this.rootView = rootView;
    this.exportArea = exportArea;
    this.exportClose = exportClose;
    this.exportGlassLabel = exportGlassLabel;
    this.exportHeader = exportHeader;
    this.exportIndex = exportIndex;
    this.exportLabelBtn = exportLabelBtn;
    this.exportLabelContainer = exportLabelContainer;
    this.exportListName = exportListName;
    this.exportTotalNum = exportTotalNum;
    this.finish = finish;
    this.glassListItemsView = glassListItemsView;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
    this.unitCM = unitCM;
    this.unitM = unitM;
    this.unitMM = unitMM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate would then return parent instead of the new root, which
    // bind needs; the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.activity_glass_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlassListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so with several views absent the error names the earliest, for
    // example exportArea before unitMM.
    missingId: {
      id = R.id.exportArea;
      CheckBox exportArea = ViewBindings.findChildViewById(rootView, id);
      if (exportArea == null) {
        break missingId;
      }

      id = R.id.exportClose;
      ImageView exportClose = ViewBindings.findChildViewById(rootView, id);
      if (exportClose == null) {
        break missingId;
      }

      id = R.id.exportGlassLabel;
      CheckBox exportGlassLabel = ViewBindings.findChildViewById(rootView, id);
      if (exportGlassLabel == null) {
        break missingId;
      }

      id = R.id.exportHeader;
      CheckBox exportHeader = ViewBindings.findChildViewById(rootView, id);
      if (exportHeader == null) {
        break missingId;
      }

      id = R.id.exportIndex;
      CheckBox exportIndex = ViewBindings.findChildViewById(rootView, id);
      if (exportIndex == null) {
        break missingId;
      }

      id = R.id.exportLabelBtn;
      TextView exportLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportLabelBtn == null) {
        break missingId;
      }

      id = R.id.exportLabelContainer;
      LinearLayout exportLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportLabelContainer == null) {
        break missingId;
      }

      id = R.id.exportListName;
      CheckBox exportListName = ViewBindings.findChildViewById(rootView, id);
      if (exportListName == null) {
        break missingId;
      }

      id = R.id.exportTotalNum;
      CheckBox exportTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (exportTotalNum == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // Only the ListView is bound; its rows come from whatever adapter a caller sets, not from
      // this class.
      id = R.id.glassListItemsView;
      ListView glassListItemsView = ViewBindings.findChildViewById(rootView, id);
      if (glassListItemsView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unitCM;
      RadioButton unitCM = ViewBindings.findChildViewById(rootView, id);
      if (unitCM == null) {
        break missingId;
      }

      id = R.id.unitM;
      RadioButton unitM = ViewBindings.findChildViewById(rootView, id);
      if (unitM == null) {
        break missingId;
      }

      id = R.id.unitMM;
      RadioButton unitMM = ViewBindings.findChildViewById(rootView, id);
      if (unitMM == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else a ClassCastException is thrown before any
      // binding exists.
      return new ActivityGlassListBinding((LinearLayout) rootView, exportArea, exportClose, exportGlassLabel, exportHeader, exportIndex, exportLabelBtn, exportLabelContainer, exportListName, exportTotalNum, finish, glassListItemsView, time, title, toolbar, total, unitCM, unitM, unitMM);
    }
    // getResourceName turns the id left at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
