/*
 * Has the same shape as the plain item edit dialog binding, but for
 * glass_item_edit_increase_decrease_dialog, whose included button row is wrapped by
 * CancelIncreaseDecreaseButtonBinding. Inflation produces the view tree, then bind checks the
 * included row and six more children in turn. A successful bind yields a binding whose eight
 * fields are all non-null. A missing child stops the checks at that point and becomes a
 * NullPointerException that carries the child's resource name.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class GlassItemEditIncreaseDecreaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included row, not a View; the row itself is reached through its
   * getRoot.
   */
  @NonNull
  public final CancelIncreaseDecreaseButtonBinding buttons;

  @NonNull
  public final EditText count;

  @NonNull
  public final TextView glassItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView title;

  /**
   * The parameter order follows the field declarations, and bind passes its values in this order.
   * Any reordering here must be matched there.
   */
  private GlassItemEditIncreaseDecreaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CancelIncreaseDecreaseButtonBinding buttons, @NonNull EditText count,
      @NonNull TextView glassItem, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView piece, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.count = count;
    this.glassItem = glassItem;
    this.icon = icon;
    this.label = label;
    this.piece = piece;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassItemEditIncreaseDecreaseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassItemEditIncreaseDecreaseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent decides separately whether
    // addView runs.
    View root = inflater.inflate(R.layout.glass_item_edit_increase_decrease_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassItemEditIncreaseDecreaseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttons;
      // The row is found under rootView by the include's ID and then handed to the nested
      // binding's bind, which searches inside it. If the row is absent, the ID reported is
      // R.id.buttons.
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      CancelIncreaseDecreaseButtonBinding binding_buttons = CancelIncreaseDecreaseButtonBinding.bind(buttons);

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.glassItem;
      TextView glassItem = ViewBindings.findChildViewById(rootView, id);
      if (glassItem == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new GlassItemEditIncreaseDecreaseDialogBinding((ConstraintLayout) rootView,
          binding_buttons, count, glassItem, icon, label, piece, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
