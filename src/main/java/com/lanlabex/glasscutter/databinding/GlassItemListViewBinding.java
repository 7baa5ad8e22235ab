/*
 * Gives one row, the glass_item_list_view layout, typed access to eleven children: TextViews for
 * count, piece and size, a GlassImageView, a CheckBox and six ImageViews. bind is the single place
 * where these are found and checked; the inflate overloads only create the tree and then call it.
 * bind stops at the first missing child, so a binding either has all eleven fields set or is never
 * created. Holders of a binding can therefore use every field without null checks.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.view.GlassImageView;

public final class GlassItemListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  /**
   * A custom view from the app's ui.view package. The lookup in bind is assigned to a
   * GlassImageView, so the view with this ID must be of that class, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final GlassImageView imageView;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final ImageView isNewAdded;

  /**
   * Typed as CheckBox, so its checked state is available directly through the binding.
   */
  @NonNull
  public final CheckBox isSelected;

  @NonNull
  public final TextView piece;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final TextView size;

  private GlassItemListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView decrease, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull GlassImageView imageView, @NonNull ImageView increase,
      @NonNull ImageView isNewAdded, @NonNull CheckBox isSelected, @NonNull TextView piece,
      @NonNull ImageView rotate, @NonNull TextView size) {
    this.rootView = rootView;
    this.count = count;
    this.decrease = decrease;
    this.delete = delete;
    this.edit = edit;
    this.imageView = imageView;
    this.increase = increase;
    this.isNewAdded = isNewAdded;
    this.isSelected = isSelected;
    this.piece = piece;
    this.rotate = rotate;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets a container supply layout params and
    // still decide itself when to add the row. Passing attachToParent true adds the row
    // immediately.
    View root = inflater.inflate(R.layout.glass_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassItemListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run alphabetically by ID name, in the same order as the fields. Of the eleven
    // required views, the first absent one in this order is the one named in the exception.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.decrease;
      ImageView decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageView;
      GlassImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.isNewAdded;
      ImageView isNewAdded = ViewBindings.findChildViewById(rootView, id);
      if (isNewAdded == null) {
        break missingId;
      }

      id = R.id.isSelected;
      CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Every local here is non-null, because each lookup above exits the block on null.
      return new GlassItemListViewBinding((ConstraintLayout) rootView, count, decrease, delete,
          edit, imageView, increase, isNewAdded, isSelected, piece, rotate, size);
    }
    // The block label and this local share the name missingId without conflict, since Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
