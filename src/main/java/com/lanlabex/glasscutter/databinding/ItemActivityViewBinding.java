/*
 * Declares the abstract data-binding class for the item_activity_view layout, holding six views
 * and a bindable ActivityItem kept in mVm. Every inflate and bind overload that omits a component
 * fills in DataBindingUtil's default component. They all end in ViewDataBinding's inflateInternal
 * or its static bind with this layout's id. setVm is abstract, so storing and applying the item is
 * left to a subclass, while getVm only returns mVm.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.bean.ActivityItem;

public abstract class ItemActivityViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  @Bindable
  protected ActivityItem mVm;

  /**
   * The component, root and local field count go to ViewDataBinding first, and only then are the
   * six view references stored.
   */
  protected ItemActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, TextView endDate, ImageView image, TextView startDate, TextView title,
      TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.endDate = endDate;
    this.image = image;
    this.startDate = startDate;
    this.title = title;
    this.to = to;
  }

  public abstract void setVm(@Nullable ActivityItem vm);

  @Nullable
  public ActivityItem getVm() {
    return mVm;
  }

  @NonNull
  public static ItemActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and attachToRoot is passed on to inflateInternal rather than
    // handled in this class.
    return ViewDataBinding.<ItemActivityViewBinding>inflateInternal(inflater, R.layout.item_activity_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and without attaching.
    return ViewDataBinding.<ItemActivityViewBinding>inflateInternal(inflater, R.layout.item_activity_view, null, false, component);
  }

  public static ItemActivityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is resolved through ViewDataBinding's static bind with this layout's id, and the
    // result is then cast to this class.
    return (ItemActivityViewBinding)bind(component, view, R.layout.item_activity_view);
  }
}
