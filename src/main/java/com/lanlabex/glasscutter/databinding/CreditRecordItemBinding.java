/*
 * Binds the credit_record_item layout. It exposes the ConstraintLayout root and three TextViews,
 * credit, date and title, as fields. inflate creates the view tree and passes its root to bind.
 * bind resolves the three IDs in order and throws, naming the ID, if one is absent.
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

import com.lanlabex.glasscutter.R;

/**
 * The fields are final and set only by the private constructor, which runs only after every lookup
 * has succeeded.
 */
public final class CreditRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private CreditRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView credit,
      @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.credit = credit;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from the parent but
    // leaves it unattached. This keeps the root separate for bind.
    View root = inflater.inflate(R.layout.credit_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this label skips the constructor. The code after the block then reports the ID
    // held in id.
    missingId: {
      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new CreditRecordItemBinding((ConstraintLayout) rootView, credit, date, title);
    }
    // Example: if credit and date are present but title is not, id equals R.id.title when the
    // block exits. getResourceName turns that ID into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
