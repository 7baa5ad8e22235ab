/*
 * Wraps the activity_pdfview_page layout. inflate builds the view tree, and bind looks up the
 * PDFViewPager and the included toolbar by id, wraps the toolbar in its own ToolBarLayoutBinding,
 * and keeps all of them in final fields. The root must be a ConstraintLayout, since bind casts it
 * to one.
 */
package com.lanlabex.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.commonlib.R;
import com.lanlabex.glasscutter.databinding.ToolBarLayoutBinding;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public final class ActivityPdfviewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFViewPager pdfView;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  private ActivityPdfviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFViewPager pdfView, @NonNull ToolBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so with attachToParent true the parent must be
    // non-null. With false, a null parent just returns a detached root.
    View root = inflater.inflate(R.layout.activity_pdfview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being checked, so when a lookup fails and the block is left, id names
    // the missing view. For example, if pdfView is found but toolbar is not, the message carries
    // the toolbar's resource name.
    missingId: {
      id = R.id.pdfView;
      PDFViewPager pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      return new ActivityPdfviewPageBinding((ConstraintLayout) rootView, pdfView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
