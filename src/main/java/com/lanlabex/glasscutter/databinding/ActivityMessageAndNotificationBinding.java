/*
 * Wraps the message and notification layout, whose only required child is the included toolbar.
 * inflate creates the view tree and calls bind. bind finds the toolbar by id, binds it through
 * ToolBarLayoutBinding and keeps it together with the root. If the toolbar is absent, bind throws
 * a NullPointerException naming the id.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlabex.glasscutter.R;

/**
 * View binding for activity_message_and_notification: only the toolbar.
 */
public final class ActivityMessageAndNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  private ActivityMessageAndNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ToolBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageAndNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageAndNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_message_and_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageAndNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the labelled block only shares the error path. id holds R.id.toolbar
    // whenever it breaks.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityMessageAndNotificationBinding((ConstraintLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
