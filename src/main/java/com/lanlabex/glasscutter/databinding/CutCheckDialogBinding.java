/*
 * Binds the cut_check_dialog layout. Its twenty-eight child views are exposed as typed fields: six
 * EditTexts, one CheckBox, two CardViews and nineteen TextViews, next to the ConstraintLayout
 * root. Most EditTexts sit beside TextViews that share their name prefix with Label, Unit, Tip or
 * Limit suffixes, and each is looked up by its own ID. inflate builds the tree and calls bind.
 * bind checks each ID in a fixed order and throws at the first gap. A binding, once returned, has
 * no null fields, and callers read or write the inputs through them.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

/**
 * Each instance owns references into exactly one inflated cut_check_dialog tree.
 */
public final class CutCheckDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names keep the ID spelling, including the leading capital in CalcTime and Coins.
   */
  @NonNull
  public final EditText CalcTime;

  @NonNull
  public final TextView CalcTimeLabel;

  @NonNull
  public final TextView CalcTimeTip;

  @NonNull
  public final TextView CalcTimeUnit;

  /**
   * Coins is an EditText. Its companion TextViews are CoinsCutTip, CoinsLabel and CoinsUnit, not
   * CoinsTip.
   */
  @NonNull
  public final EditText Coins;

  @NonNull
  public final TextView CoinsCutTip;

  @NonNull
  public final TextView CoinsLabel;

  @NonNull
  public final TextView CoinsUnit;

  /**
   * cancel and cut are TextViews, not Buttons. Any click handling has to be attached to them as
   * plain views.
   */
  @NonNull
  public final TextView cancel;

  /**
   * cardFirst and cardSecond are separate CardViews with separate IDs, and both are required.
   */
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final TextView cut;

  /**
   * isKeepWenLi is the only CheckBox here. Unlike the EditText inputs, it has no Label, Unit or
   * Tip companions.
   */
  @NonNull
  public final CheckBox isKeepWenLi;

  /**
   * requireCount and stockCount each have Label, Limit and Unit TextViews. splitSize and CalcTime
   * have Tip instead of Limit.
   */
  @NonNull
  public final EditText requireCount;

  @NonNull
  public final TextView requireCountLabel;

  @NonNull
  public final TextView requireCountLimit;

  @NonNull
  public final TextView requireCountUnit;

  @NonNull
  public final EditText splitSize;

  @NonNull
  public final TextView splitSizeLabel;

  @NonNull
  public final TextView splitSizeTip;

  @NonNull
  public final TextView splitSizeUnit;

  @NonNull
  public final EditText stockCount;

  @NonNull
  public final TextView stockCountLabel;

  @NonNull
  public final TextView stockCountLimit;

  @NonNull
  public final TextView stockCountUnit;

  /**
   * userType is an EditText with a Label and a Tip but no Unit.
   */
  @NonNull
  public final EditText userType;

  @NonNull
  public final TextView userTypeLabel;

  @NonNull
  public final TextView userTypeTip;

  private CutCheckDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText CalcTime,
      @NonNull TextView CalcTimeLabel, @NonNull TextView CalcTimeTip, @NonNull TextView CalcTimeUnit,
      @NonNull EditText Coins, @NonNull TextView CoinsCutTip, @NonNull TextView CoinsLabel,
      @NonNull TextView CoinsUnit, @NonNull TextView cancel, @NonNull CardView cardFirst,
      @NonNull CardView cardSecond, @NonNull TextView cut, @NonNull CheckBox isKeepWenLi,
      @NonNull EditText requireCount, @NonNull TextView requireCountLabel,
      @NonNull TextView requireCountLimit, @NonNull TextView requireCountUnit,
      @NonNull EditText splitSize, @NonNull TextView splitSizeLabel, @NonNull TextView splitSizeTip,
      @NonNull TextView splitSizeUnit, @NonNull EditText stockCount,
      @NonNull TextView stockCountLabel, @NonNull TextView stockCountLimit,
      @NonNull TextView stockCountUnit, @NonNull EditText userType,
      @NonNull TextView userTypeLabel, @NonNull TextView userTypeTip) {
    this.rootView = rootView;
    this.CalcTime = CalcTime;
    this.CalcTimeLabel = CalcTimeLabel;
    this.CalcTimeTip = CalcTimeTip;
    this.CalcTimeUnit = CalcTimeUnit;
    this.Coins = Coins;
    this.CoinsCutTip = CoinsCutTip;
    this.CoinsLabel = CoinsLabel;
    this.CoinsUnit = CoinsUnit;
    this.cancel = cancel;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cut = cut;
    this.isKeepWenLi = isKeepWenLi;
    this.requireCount = requireCount;
    this.requireCountLabel = requireCountLabel;
    this.requireCountLimit = requireCountLimit;
    this.requireCountUnit = requireCountUnit;
    this.splitSize = splitSize;
    this.splitSizeLabel = splitSizeLabel;
    this.splitSizeTip = splitSizeTip;
    this.splitSizeUnit = splitSizeUnit;
    this.stockCount = stockCount;
    this.stockCountLabel = stockCountLabel;
    this.stockCountLimit = stockCountLimit;
    this.stockCountUnit = stockCountUnit;
    this.userType = userType;
    this.userTypeLabel = userTypeLabel;
    this.userTypeTip = userTypeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater applies the parent's layout params but returns the
    // dialog's own root. bind then searches that root for all twenty-eight IDs.
    View root = inflater.inflate(R.layout.cut_check_dialog, parent, false);
    if (attachToParent) {
      // addView is called only on request. A null parent combined with attachToParent set to true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutCheckDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups below run in constructor-parameter order, starting with the capitalised IDs. The
    // first null result ends the block.
    missingId: {
      id = R.id.CalcTime;
      // The declared type of each variable is the type that is checked. A view with R.id.CalcTime
      // that is not an EditText raises ClassCastException on assignment.
      EditText CalcTime = ViewBindings.findChildViewById(rootView, id);
      if (CalcTime == null) {
        break missingId;
      }

      id = R.id.CalcTimeLabel;
      TextView CalcTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (CalcTimeLabel == null) {
        break missingId;
      }

      id = R.id.CalcTimeTip;
      TextView CalcTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (CalcTimeTip == null) {
        break missingId;
      }

      id = R.id.CalcTimeUnit;
      TextView CalcTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (CalcTimeUnit == null) {
        break missingId;
      }

      id = R.id.Coins;
      EditText Coins = ViewBindings.findChildViewById(rootView, id);
      if (Coins == null) {
        break missingId;
      }

      id = R.id.CoinsCutTip;
      TextView CoinsCutTip = ViewBindings.findChildViewById(rootView, id);
      if (CoinsCutTip == null) {
        break missingId;
      }

      id = R.id.CoinsLabel;
      TextView CoinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (CoinsLabel == null) {
        break missingId;
      }

      id = R.id.CoinsUnit;
      TextView CoinsUnit = ViewBindings.findChildViewById(rootView, id);
      if (CoinsUnit == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardFirst;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.cardSecond;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.cut;
      TextView cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.isKeepWenLi;
      // A view under R.id.isKeepWenLi must be a CheckBox, or this assignment throws
      // ClassCastException.
      CheckBox isKeepWenLi = ViewBindings.findChildViewById(rootView, id);
      if (isKeepWenLi == null) {
        break missingId;
      }

      id = R.id.requireCount;
      EditText requireCount = ViewBindings.findChildViewById(rootView, id);
      if (requireCount == null) {
        break missingId;
      }

      id = R.id.requireCountLabel;
      TextView requireCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (requireCountLabel == null) {
        break missingId;
      }

      id = R.id.requireCountLimit;
      TextView requireCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (requireCountLimit == null) {
        break missingId;
      }

      id = R.id.requireCountUnit;
      TextView requireCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (requireCountUnit == null) {
        break missingId;
      }

      id = R.id.splitSize;
      EditText splitSize = ViewBindings.findChildViewById(rootView, id);
      if (splitSize == null) {
        break missingId;
      }

      id = R.id.splitSizeLabel;
      TextView splitSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (splitSizeLabel == null) {
        break missingId;
      }

      id = R.id.splitSizeTip;
      TextView splitSizeTip = ViewBindings.findChildViewById(rootView, id);
      if (splitSizeTip == null) {
        break missingId;
      }

      id = R.id.splitSizeUnit;
      TextView splitSizeUnit = ViewBindings.findChildViewById(rootView, id);
      if (splitSizeUnit == null) {
        break missingId;
      }

      id = R.id.stockCount;
      EditText stockCount = ViewBindings.findChildViewById(rootView, id);
      if (stockCount == null) {
        break missingId;
      }

      id = R.id.stockCountLabel;
      TextView stockCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockCountLabel == null) {
        break missingId;
      }

      id = R.id.stockCountLimit;
      TextView stockCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (stockCountLimit == null) {
        break missingId;
      }

      id = R.id.stockCountUnit;
      TextView stockCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (stockCountUnit == null) {
        break missingId;
      }

      id = R.id.userType;
      // userType is the last EditText checked. A layout missing only userTypeTip still gets
      // through this step and fails at the next one.
      EditText userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.userTypeLabel;
      TextView userTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (userTypeLabel == null) {
        break missingId;
      }

      id = R.id.userTypeTip;
      TextView userTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTip == null) {
        break missingId;
      }

      // Reached only when all twenty-eight views were found. Many adjacent arguments are
      // TextViews, so a reordering here would compile and quietly bind the wrong view to a field.
      return new CutCheckDialogBinding((ConstraintLayout) rootView, CalcTime, CalcTimeLabel,
          CalcTimeTip, CalcTimeUnit, Coins, CoinsCutTip, CoinsLabel, CoinsUnit, cancel, cardFirst,
          cardSecond, cut, isKeepWenLi, requireCount, requireCountLabel, requireCountLimit,
          requireCountUnit, splitSize, splitSizeLabel, splitSizeTip, splitSizeUnit, stockCount,
          stockCountLabel, stockCountLimit, stockCountUnit, userType, userTypeLabel, userTypeTip);
    }
    // id holds whichever lookup failed first. With both cut and stockCount missing, the message
    // names R.id.cut, because cut is checked earlier and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
