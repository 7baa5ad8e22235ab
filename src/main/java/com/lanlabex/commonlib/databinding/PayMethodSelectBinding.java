/*
 * Wraps the pay_method_select layout, exposing a divider line, the money and pay text views, the
 * payment-method ListView and the total label. inflate creates the tree and bind resolves all five
 * children under a ConstraintLayout root before building the binding, so none of its fields is
 * null.
 */
package com.lanlabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.commonlib.R;

public final class PayMethodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView pay;

  @NonNull
  public final ListView payMethodsListView;

  @NonNull
  public final TextView totalLabel;

  private PayMethodSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView money, @NonNull TextView pay, @NonNull ListView payMethodsListView,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.line = line;
    this.money = money;
    this.pay = pay;
    this.payMethodsListView = payMethodsListView;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added afterwards. With true the
    // parent must be non-null, and with false the caller attaches the root itself.
    View root = inflater.inflate(R.layout.pay_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go line, money, pay, payMethodsListView, totalLabel, and each sets id first. The
    // first failure leaves the labeled block with id naming that view, so a layout lacking both
    // pay and totalLabel reports only pay.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payMethodsListView;
      ListView payMethodsListView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsListView == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new PayMethodSelectBinding((ConstraintLayout) rootView, line, money, pay,
          payMethodsListView, totalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
