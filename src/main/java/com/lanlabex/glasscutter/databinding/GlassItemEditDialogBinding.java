/*
 * Binds the glass_item_edit_dialog layout: a ConstraintLayout root with an EditText for a count,
 * an ImageView, four TextViews and an included button row. The button row is exposed as its own
 * CancelOkButtonBinding. bind resolves the included row first and passes it to that binding's
 * bind. It then finds the remaining views in order and throws with the missing resource name on
 * the first absent one. Fields are public and final, and they are set only through the private
 * constructor.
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

public final class GlassItemEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View, so its child views are reached through it, and the row itself
   * through buttons.getRoot().
   */
  @NonNull
  public final CancelOkButtonBinding buttons;

  /**
   * An editable EditText, unlike the TextView count fields in the list and style bindings.
   */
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

  private GlassItemEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CancelOkButtonBinding buttons, @NonNull EditText count,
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
  public static GlassItemEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassItemEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.glass_item_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassItemEditDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttons;
      // The included layout is fetched as a plain View because only its ID is known here; its own
      // binding finds the inner views.
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // This runs before count and the other views are looked up. Anything this nested bind throws
      // escapes directly rather than through the missing-ID path below.
      CancelOkButtonBinding binding_buttons = CancelOkButtonBinding.bind(buttons);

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

      return new GlassItemEditDialogBinding((ConstraintLayout) rootView, binding_buttons, count,
          glassItem, icon, label, piece, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
