/*
 * Binds the cancel_increase_decrease_button layout, a ConstraintLayout holding three Buttons:
 * cancel, decrease and increase. inflate creates the layout and passes it to bind, which looks the
 * buttons up in that order and throws NullPointerException with the resource name of the first
 * missing id. The binding only holds references; click handling is set by whoever owns the
 * binding.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class CancelIncreaseDecreaseButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button decrease;

  @NonNull
  public final Button increase;

  /**
   * Private; the three buttons reach it only after bind has found each one.
   */
  private CancelIncreaseDecreaseButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull Button decrease, @NonNull Button increase) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.decrease = decrease;
    this.increase = increase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelIncreaseDecreaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelIncreaseDecreaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_increase_decrease_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelIncreaseDecreaseButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup; for example, if cancel and decrease exist but increase does
    // not, the block exits with id equal to R.id.increase and the message names that resource.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.decrease;
      Button decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      Button increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      return new CancelIncreaseDecreaseButtonBinding((ConstraintLayout) rootView, cancel, decrease,
          increase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
