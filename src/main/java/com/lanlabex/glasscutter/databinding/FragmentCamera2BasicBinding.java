/*
 * Gives typed access to a camera screen layout: a texture view for the preview, a drawing image
 * view, a capture button, an info button, a control frame and four text views, all under a
 * RelativeLayout root. Instances come from inflating the layout or from binding an existing root.
 * bind checks each of the nine views before building the object.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.camera2basic.AutoFitTextureView;
import com.lanlabex.glasscutter.ui.views.DrawImageView;

public final class FragmentCamera2BasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final TextView example;

  @NonNull
  public final TextView example1;

  @NonNull
  public final TextView example2;

  /**
   * Custom view types from the app's own UI package; the layout must declare these exact classes
   * for the ids.
   */
  @NonNull
  public final DrawImageView imageView;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final Button picture;

  @NonNull
  public final TextView text;

  @NonNull
  public final AutoFitTextureView texture;

  /**
   * Private; reached only from bind once all nine lookups have succeeded.
   */
  private FragmentCamera2BasicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout control, @NonNull TextView example, @NonNull TextView example1,
      @NonNull TextView example2, @NonNull DrawImageView imageView, @NonNull ImageButton info,
      @NonNull Button picture, @NonNull TextView text, @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.control = control;
    this.example = example;
    this.example1 = example1;
    this.example2 = example2;
    this.imageView = imageView;
    this.info = info;
    this.picture = picture;
    this.text = text;
    this.texture = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the RelativeLayout itself. When
    // attachToParent is true, the parent must not be null, because it receives the view through
    // addView.
    View root = inflater.inflate(R.layout.fragment_camera2_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2BasicBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in declaration order from control to texture. If several views are missing, only
    // the earliest in this order appears in the message.
    missingId: {
      id = R.id.control;
      FrameLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.example1;
      TextView example1 = ViewBindings.findChildViewById(rootView, id);
      if (example1 == null) {
        break missingId;
      }

      id = R.id.example2;
      TextView example2 = ViewBindings.findChildViewById(rootView, id);
      if (example2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A view with this id but of another class makes the assignment fail with a cast error
      // rather than a null.
      DrawImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.picture;
      Button picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.texture;
      // The preview surface is required like every other view here; its absence ends the search
      // just as a missing text view does.
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentCamera2BasicBinding((RelativeLayout) rootView, control, example, example1,
          example2, imageView, info, picture, text, texture);
    }
    // The id kept in id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
