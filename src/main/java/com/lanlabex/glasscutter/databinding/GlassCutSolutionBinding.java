/*
 * Binds the glass_cut_solution layout, a ConstraintLayout root, to 22 public fields. Most views
 * come in prefixed groups: remain, rubbish and waste each have a TextView, a CardView, a
 * MyListView and a LinearLayout header; method has a TextView and a MyListView; statistics has a
 * CardView and a MyListView. The rest are the colorBtn and showLabelBtn CheckBoxes, the
 * configContainer card, the content and cutHeader layouts, and header. inflate creates the tree,
 * and bind resolves each child in order. bind wraps the view found under header with
 * GlassItemHeaderBinding.bind and throws a NullPointerException naming the first id not found.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.views.MyListView;

public final class GlassCutSolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox colorBtn;

  @NonNull
  public final CardView configContainer;

  /**
   * content is a ConstraintLayout nested inside the root ConstraintLayout; it is a different view
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout cutHeader;

  /**
   * Holds a binding rather than a View, because bind hands the view found under R.id.header to
   * GlassItemHeaderBinding.bind; the header's inner views are reached through this object.
   */
  @NonNull
  public final GlassItemHeaderBinding header;

  @NonNull
  public final TextView method;

  /**
   * MyListView is a project view class; this field only stores the instance found under
   * methodGridView, and the same type is used for the remain, rubbish, waste and statistics lists.
   */
  @NonNull
  public final MyListView methodGridView;

  @NonNull
  public final TextView remain;

  @NonNull
  public final CardView remainCard;

  @NonNull
  public final MyListView remainGridView;

  @NonNull
  public final LinearLayout remainHeader;

  @NonNull
  public final TextView rubbish;

  @NonNull
  public final CardView rubbishCard;

  @NonNull
  public final MyListView rubbishGridView;

  @NonNull
  public final LinearLayout rubbishHeader;

  @NonNull
  public final CheckBox showLabelBtn;

  @NonNull
  public final CardView statisticsCard;

  @NonNull
  public final MyListView statisticsListView;

  @NonNull
  public final TextView waste;

  @NonNull
  public final CardView wasteCard;

  @NonNull
  public final MyListView wasteGridView;

  @NonNull
  public final LinearLayout wasteHeader;

  private GlassCutSolutionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox colorBtn,
      @NonNull CardView configContainer, @NonNull ConstraintLayout content,
      @NonNull LinearLayout cutHeader, @NonNull GlassItemHeaderBinding header,
      @NonNull TextView method, @NonNull MyListView methodGridView, @NonNull TextView remain,
      @NonNull CardView remainCard, @NonNull MyListView remainGridView,
      @NonNull LinearLayout remainHeader, @NonNull TextView rubbish, @NonNull CardView rubbishCard,
      @NonNull MyListView rubbishGridView, @NonNull LinearLayout rubbishHeader,
      @NonNull CheckBox showLabelBtn, @NonNull CardView statisticsCard,
      @NonNull MyListView statisticsListView, @NonNull TextView waste, @NonNull CardView wasteCard,
      @NonNull MyListView wasteGridView, @NonNull LinearLayout wasteHeader) {
    this.rootView = rootView;
    this.colorBtn = colorBtn;
    this.configContainer = configContainer;
    this.content = content;
    this.cutHeader = cutHeader;
    this.header = header;
    this.method = method;
    this.methodGridView = methodGridView;
    this.remain = remain;
    this.remainCard = remainCard;
    this.remainGridView = remainGridView;
    this.remainHeader = remainHeader;
    this.rubbish = rubbish;
    this.rubbishCard = rubbishCard;
    this.rubbishGridView = rubbishGridView;
    this.rubbishHeader = rubbishHeader;
    this.showLabelBtn = showLabelBtn;
    this.statisticsCard = statisticsCard;
    this.statisticsListView = statisticsListView;
    this.waste = waste;
    this.wasteCard = wasteCard;
    this.wasteGridView = wasteGridView;
    this.wasteHeader = wasteHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassCutSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassCutSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater call so bind receives the glass_cut_solution root and
    // not the parent; addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.glass_cut_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassCutSolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.colorBtn;
      CheckBox colorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.configContainer;
      CardView configContainer = ViewBindings.findChildViewById(rootView, id);
      if (configContainer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cutHeader;
      LinearLayout cutHeader = ViewBindings.findChildViewById(rootView, id);
      if (cutHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is looked up as a plain View because only its presence is checked here; its
      // inner views are resolved by the nested binding below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if it throws, the exception leaves this
      // method directly, because only a break leads to the missingId path.
      GlassItemHeaderBinding binding_header = GlassItemHeaderBinding.bind(header);

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.methodGridView;
      // The result is typed by assignment; a view with this id that is not a MyListView throws a
      // ClassCastException here rather than reaching the missingId path.
      MyListView methodGridView = ViewBindings.findChildViewById(rootView, id);
      if (methodGridView == null) {
        break missingId;
      }

      id = R.id.remain;
      TextView remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
        break missingId;
      }

      id = R.id.remainCard;
      CardView remainCard = ViewBindings.findChildViewById(rootView, id);
      if (remainCard == null) {
        break missingId;
      }

      id = R.id.remainGridView;
      MyListView remainGridView = ViewBindings.findChildViewById(rootView, id);
      if (remainGridView == null) {
        break missingId;
      }

      id = R.id.remainHeader;
      LinearLayout remainHeader = ViewBindings.findChildViewById(rootView, id);
      if (remainHeader == null) {
        break missingId;
      }

      id = R.id.rubbish;
      TextView rubbish = ViewBindings.findChildViewById(rootView, id);
      if (rubbish == null) {
        break missingId;
      }

      id = R.id.rubbishCard;
      CardView rubbishCard = ViewBindings.findChildViewById(rootView, id);
      if (rubbishCard == null) {
        break missingId;
      }

      id = R.id.rubbishGridView;
      MyListView rubbishGridView = ViewBindings.findChildViewById(rootView, id);
      if (rubbishGridView == null) {
        break missingId;
      }

      id = R.id.rubbishHeader;
      LinearLayout rubbishHeader = ViewBindings.findChildViewById(rootView, id);
      if (rubbishHeader == null) {
        break missingId;
      }

      id = R.id.showLabelBtn;
      CheckBox showLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (showLabelBtn == null) {
        break missingId;
      }

      id = R.id.statisticsCard;
      CardView statisticsCard = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCard == null) {
        break missingId;
      }

      id = R.id.statisticsListView;
      MyListView statisticsListView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsListView == null) {
        break missingId;
      }

      id = R.id.waste;
      TextView waste = ViewBindings.findChildViewById(rootView, id);
      if (waste == null) {
        break missingId;
      }

      id = R.id.wasteCard;
      CardView wasteCard = ViewBindings.findChildViewById(rootView, id);
      if (wasteCard == null) {
        break missingId;
      }

      id = R.id.wasteGridView;
      MyListView wasteGridView = ViewBindings.findChildViewById(rootView, id);
      if (wasteGridView == null) {
        break missingId;
      }

      id = R.id.wasteHeader;
      LinearLayout wasteHeader = ViewBindings.findChildViewById(rootView, id);
      if (wasteHeader == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; binding_header, not the raw header view,
      // goes into the header parameter, and the root is cast to ConstraintLayout.
      return new GlassCutSolutionBinding((ConstraintLayout) rootView, colorBtn, configContainer,
          content, cutHeader, binding_header, method, methodGridView, remain, remainCard,
          remainGridView, remainHeader, rubbish, rubbishCard, rubbishGridView, rubbishHeader,
          showLabelBtn, statisticsCard, statisticsListView, waste, wasteCard, wasteGridView,
          wasteHeader);
    }
    // With over twenty lookups, the resource name shows which one failed; a layout lacking only
    // wasteHeader, the last id checked, passes every other lookup before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
