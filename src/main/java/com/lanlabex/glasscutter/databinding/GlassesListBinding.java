/*
 * Holds typed references to the views of the glasses_list layout: the title, date, count, total
 * and piece texts, two bracket texts, a selection checkbox, and four image views named copy,
 * delete, edit and rename. The inflate overloads inflate the layout unattached, add it to the
 * parent on request, and give the root to bind. bind finds all twelve children in alphabetical
 * order and builds the binding, or throws naming the first id it could not find. Every reference
 * is final, so reusing the view with other data means updating these same views.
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

public final class GlassesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  /**
   * This is a CheckBox view, not a boolean flag; its state is read through the view's own
   * isChecked.
   */
  @NonNull
  public final CheckBox isSelected;

  /**
   * This view is found under the id left_bracket, and rightBracket under right_bracket, so the
   * Java names differ from the layout ids.
   */
  @NonNull
  public final TextView leftBracket;

  @NonNull
  public final TextView piece;

  @NonNull
  public final ImageView rename;

  @NonNull
  public final TextView rightBracket;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * The constructor is private, so instances come only from bind, whose final call must pass the
   * views in this parameter order.
   */
  private GlassesListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView copy,
      @NonNull TextView count, @NonNull TextView date, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull CheckBox isSelected, @NonNull TextView leftBracket,
      @NonNull TextView piece, @NonNull ImageView rename, @NonNull TextView rightBracket,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.copy = copy;
    this.count = count;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.isSelected = isSelected;
    this.leftBracket = leftBracket;
    this.piece = piece;
    this.rename = rename;
    this.rightBracket = rightBracket;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.glasses_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so null is accepted only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so the break carries out the id of the first view that
    // was not found. For example, if date and edit are both absent, date is reported.
    missingId: {
      id = R.id.copy;
      // The generic result is cast to the variable's type, so a view of another class with this id
      // throws ClassCastException rather than being reported as missing.
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.isSelected;
      CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.left_bracket;
      TextView leftBracket = ViewBindings.findChildViewById(rootView, id);
      if (leftBracket == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.rename;
      ImageView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.right_bracket;
      TextView rightBracket = ViewBindings.findChildViewById(rootView, id);
      if (rightBracket == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast fails unless the layout's root
      // is a ConstraintLayout.
      return new GlassesListBinding((ConstraintLayout) rootView, copy, count, date, delete, edit,
          isSelected, leftBracket, piece, rename, rightBracket, title, total);
    }
    // The message uses the full resource name of the missing id, and getResourceName throws if the
    // id is unknown to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
