/*
 * Holds typed references to a dialog layout with two text buttons and a scrolling text area. The
 * views come either from inflating that layout or from finding them under a root that is already
 * inflated. Both inflate overloads end in bind, which is where each view is checked to exist.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class DialogUserProtocolTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textInfo;

  /**
   * Private, so instances only come from bind, and each field has already passed its null check
   * there.
   */
  private DialogUserProtocolTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull ScrollView scrollView, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.scrollView = scrollView;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. Attachment is then done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_protocol_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolTipBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The views are looked up in the order cancel, ok, scrollView, textInfo, and only the first
    // missing one is named. If both ok and textInfo are absent, the message names ok.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast.
      return new DialogUserProtocolTipBinding((ConstraintLayout) rootView, cancel, ok, scrollView,
          textInfo);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
