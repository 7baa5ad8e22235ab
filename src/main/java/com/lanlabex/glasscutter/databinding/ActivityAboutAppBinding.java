/*
 * Binds activity_about_app. inflate creates the view tree, and bind finds the description and
 * version TextViews and the included toolbar, wrapping them in one object whose root is the
 * ConstraintLayout. bind throws as soon as a required view is missing and names that view's
 * resource.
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

/**
 * View binding for activity_about_app: version and description of the app.
 */
public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appDescription;

  @NonNull
  public final ToolBarLayoutBinding toolbar;

  @NonNull
  public final TextView version;

  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appDescription, @NonNull ToolBarLayoutBinding toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.appDescription = appDescription;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. It is then
    // added by hand, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.appDescription;
      TextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it gets its own binding, which can throw in the same
      // way.
      ToolBarLayoutBinding binding_toolbar = ToolBarLayoutBinding.bind(toolbar);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityAboutAppBinding((ConstraintLayout) rootView, appDescription, binding_toolbar, version);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
