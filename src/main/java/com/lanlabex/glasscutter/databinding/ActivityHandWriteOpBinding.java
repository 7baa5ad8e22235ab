/*
 * Declares the data-binding class for the activity_hand_write_op layout, holding typed fields for
 * its nine views. Every inflate and bind overload funnels into ViewDataBinding, passing either a
 * caller's component or DataBindingUtil.getDefaultComponent(). The library then builds the
 * concrete subclass that calls the protected constructor. Unlike the view bindings beside it, this
 * class does no lookups or null checks itself.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.views.ActionBar;

/**
 * Binds R.layout.activity_hand_write_op, the photo-to-pieces screen. The layout has no variables,
 * so the subclass only maps the views.
 */
public abstract class ActivityHandWriteOpBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView albumBtn;

  @NonNull
  public final TextView cameraBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView rotate;

  @NonNull
  public final RecyclerView scanListView;

  @NonNull
  public final TextView startScan;

  @NonNull
  public final WebView webView;

  /**
   * Protected; instances come from the subclass the library creates, which supplies the component,
   * the root, the local field count and the nine views.
   */
  protected ActivityHandWriteOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, TextView addBtn, TextView albumBtn, TextView cameraBtn, ImageView image,
      TextView rotate, RecyclerView scanListView, TextView startScan, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addBtn = addBtn;
    this.albumBtn = albumBtn;
    this.cameraBtn = cameraBtn;
    this.image = image;
    this.rotate = rotate;
    this.scanListView = scanListView;
    this.startScan = startScan;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHandWriteOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form; it only supplies the default component to the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandWriteOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_hand_write_op and returns the binding the library
    // maps to that layout; with attachToRoot true the view is added to root.
    return ViewDataBinding.<ActivityHandWriteOpBinding>inflateInternal(inflater, R.layout.activity_hand_write_op, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandWriteOpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandWriteOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHandWriteOpBinding>inflateInternal(inflater, R.layout.activity_hand_write_op, null, false, component);
  }

  @NonNull
  public static ActivityHandWriteOpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandWriteOpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id; the cast assumes view was
    // inflated from activity_hand_write_op.
    return (ActivityHandWriteOpBinding)bind(component, view, R.layout.activity_hand_write_op);
  }
}
