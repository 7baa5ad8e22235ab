/*
 * Binds the credit_exchange_window layout and exposes its seventeen child views as typed public
 * fields next to the ConstraintLayout root. The child views include a WnAmountView, a WnImageView,
 * two CardViews, two ImageViews and eleven TextViews. The inflate overloads create the view tree
 * and delegate to bind. bind looks up each ID once, in a fixed order, and stops at the first one
 * it does not find. A returned binding therefore has every field non-null, and the fields are
 * final, so they keep pointing at the same views for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.commonlib.view.WnAmountView;
import com.lanlabex.commonlib.view.WnImageView;
import com.lanlabex.glasscutter.R;

/**
 * A binding holds references to one inflated view tree. A second tree needs a second bind call.
 */
public final class CreditExchangeWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * amountView is looked up first. A layout without it fails before any other ID is checked.
   */
  @NonNull
  public final WnAmountView amountView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView creditAll;

  @NonNull
  public final TextView creditAllLabel;

  @NonNull
  public final TextView creditAllUnit;

  @NonNull
  public final ImageView creditIcon;

  /**
   * creditInfo and info are both CardView. They are checked against different IDs, so each must
   * exist on its own.
   */
  @NonNull
  public final CardView creditInfo;

  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView exchangeLabel;

  @NonNull
  public final WnImageView image;

  @NonNull
  public final CardView info;

  /**
   * The field name is the camel-case form of the resource ID max_credit_view. The other IDs in
   * this class already match their field names.
   */
  @NonNull
  public final TextView maxCreditView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLabel;

  private CreditExchangeWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull WnAmountView amountView, @NonNull ImageView close, @NonNull TextView content,
      @NonNull TextView credit, @NonNull TextView creditAll, @NonNull TextView creditAllLabel,
      @NonNull TextView creditAllUnit, @NonNull ImageView creditIcon, @NonNull CardView creditInfo,
      @NonNull TextView creditLabel, @NonNull TextView exchange, @NonNull TextView exchangeLabel,
      @NonNull WnImageView image, @NonNull CardView info, @NonNull TextView maxCreditView,
      @NonNull TextView title, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.close = close;
    this.content = content;
    this.credit = credit;
    this.creditAll = creditAll;
    this.creditAllLabel = creditAllLabel;
    this.creditAllUnit = creditAllUnit;
    this.creditIcon = creditIcon;
    this.creditInfo = creditInfo;
    this.creditLabel = creditLabel;
    this.exchange = exchange;
    this.exchangeLabel = exchangeLabel;
    this.image = image;
    this.info = info;
    this.maxCreditView = maxCreditView;
    this.title = title;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditExchangeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditExchangeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. attach stays false so the returned View
    // is this layout's root and can be passed straight to bind.
    View root = inflater.inflate(R.layout.credit_exchange_window, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw, so that combination
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditExchangeWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All seventeen lookups share this block. A null result jumps past the constructor to the
    // exception code that follows the block.
    missingId: {
      id = R.id.amountView;
      // Assigning to a WnAmountView variable checks the found view's type. A mismatched view type
      // raises ClassCastException instead of reaching the exception below.
      WnAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.creditAll;
      TextView creditAll = ViewBindings.findChildViewById(rootView, id);
      if (creditAll == null) {
        break missingId;
      }

      id = R.id.creditAllLabel;
      TextView creditAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditAllLabel == null) {
        break missingId;
      }

      id = R.id.creditAllUnit;
      TextView creditAllUnit = ViewBindings.findChildViewById(rootView, id);
      if (creditAllUnit == null) {
        break missingId;
      }

      id = R.id.creditIcon;
      ImageView creditIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = R.id.creditInfo;
      CardView creditInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditInfo == null) {
        break missingId;
      }

      id = R.id.creditLabel;
      TextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.exchangeLabel;
      TextView exchangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLabel == null) {
        break missingId;
      }

      id = R.id.image;
      WnImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      CardView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // This is the only lookup here whose ID differs from its variable name. A renamed ID would
      // have to be changed here as well as in the field.
      id = R.id.max_credit_view;
      TextView maxCreditView = ViewBindings.findChildViewById(rootView, id);
      if (maxCreditView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share the type
      // TextView and a swap would still compile.
      return new CreditExchangeWindowBinding((ConstraintLayout) rootView, amountView, close,
          content, credit, creditAll, creditAllLabel, creditAllUnit, creditIcon, creditInfo,
          creditLabel, exchange, exchangeLabel, image, info, maxCreditView, title, titleLabel);
    }
    // id keeps the value from the failing step. If close is missing, the message names R.id.close,
    // and the later lookups, content through titleLabel, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
