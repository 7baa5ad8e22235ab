/*
 * Binds the credit_exchange_item layout to typed fields. The fields are a ConstraintLayout root,
 * five TextViews and one WnImageView, each resolved once by ID. Both inflate overloads go through
 * the same inflation path and then hand the root to bind. bind either returns an instance with
 * every field set or throws, so no field is ever null. Callers fill in or read the views through
 * these fields.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.commonlib.view.WnImageView;
import com.lanlabex.glasscutter.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class CreditExchangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final WnImageView image;

  @NonNull
  public final TextView title;

  private CreditExchangeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView credit, @NonNull TextView creditLabel, @NonNull TextView exchange,
      @NonNull WnImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.credit = credit;
    this.creditLabel = creditLabel;
    this.exchange = exchange;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here. The parent only supplies layout params, so the View handed to
    // bind is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.credit_exchange_item, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditExchangeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the constructor parameters. id is overwritten before
    // each lookup, so on failure it names the view that was missing.
    missingId: {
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

      id = R.id.image;
      // The lookup result is assigned to a WnImageView variable. If a view with R.id.image has
      // another type, the assignment throws ClassCastException.
      WnImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a ConstraintLayout makes
      // the cast throw.
      return new CreditExchangeItemBinding((ConstraintLayout) rootView, content, credit,
          creditLabel, exchange, image, title);
    }
    // If content and credit are found but creditLabel is not, id is R.id.creditLabel. The lookups
    // for exchange, image and title never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
