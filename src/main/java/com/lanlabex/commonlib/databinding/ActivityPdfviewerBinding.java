/*
 * Wraps the activity_pdfviewer layout, giving typed access to the page label, the PDFView and the
 * included toolbar, whose view is bound again through ToolBarLayoutBinding. inflate creates the
 * tree and bind checks each required child, so a binding is only built when all three views are
 * present and the root is a ConstraintLayout.
 */
package com.lanlabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanlabex.commonlib.R;
import com.lanlabex.glasscutter.databinding.ToolBarLayoutBinding;

public final class ActivityPdfviewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  private ActivityPdfviewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageNumber, @NonNull PDFView pdfView,
      @NonNull ToolBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; it is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order pageNumber, pdfView, toolbar. The first one that returns null ends
    // the block with id still set to it, so only that first missing view is named in the thrown
    // NullPointerException.
    missingId: {
      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      return new ActivityPdfviewerBinding((ConstraintLayout) rootView, pageNumber, pdfView,
          binding_toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
