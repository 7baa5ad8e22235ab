/*
 * Binds the glass_cut_step layout to an immutable object that holds its root ConstraintLayout and
 * four required TextView children, so callers use fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves each child once and
 * throws if one is absent. bind also accepts a tree inflated elsewhere.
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

public final class GlassCutStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cutDirect;

  @NonNull
  public final TextView radio;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView text;

  /**
   * Private so that instances come only from bind, and bind checks every argument for null before
   * it gets here.
   */
  private GlassCutStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cutDirect,
      @NonNull TextView radio, @NonNull TextView step, @NonNull TextView text) {
    this.rootView = rootView;
    this.cutDirect = cutDirect;
    this.radio = radio;
    this.step = step;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassCutStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassCutStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, so the parent only supplies layout
    // params. Attaching happens by hand below, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.glass_cut_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassCutStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the return, with id still holding the
    // missing ID. For example, if cutDirect is found but radio is not, id is R.id.radio when the
    // exception is built.
    missingId: {
      id = R.id.cutDirect;
      TextView cutDirect = ViewBindings.findChildViewById(rootView, id);
      if (cutDirect == null) {
        break missingId;
      }

      id = R.id.radio;
      TextView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GlassCutStepBinding((ConstraintLayout) rootView, cutDirect, radio, step, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
