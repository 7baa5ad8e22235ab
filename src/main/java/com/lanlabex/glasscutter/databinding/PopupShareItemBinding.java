/*
 * Declares the bindable ShareItem variable of popup_share_item and the static factories that
 * create the binding; no typed view fields are declared here. Each inflate or bind overload passes
 * through ViewDataBinding, which chooses the concrete subclass by layout id, so setVm's behaviour
 * comes from that subclass.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.bean.ShareItem;

/**
 * Binds R.layout.popup_share_item (one share target of the share sheets) to its ShareItem, vm.
 */
public abstract class PopupShareItemBinding extends ViewDataBinding {
  /**
   * Null until setVm is called; getVm returns the last value set.
   */
  @Bindable
  protected ShareItem mVm;

  protected PopupShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count tells ViewDataBinding how many observable fields the subclass may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ShareItem vm);

  @Nullable
  public ShareItem getVm() {
    return mVm;
  }

  @NonNull
  public static PopupShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds at once; when attachToRoot is true the inflater adds the view to root.
    return ViewDataBinding.<PopupShareItemBinding>inflateInternal(inflater, R.layout.popup_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupShareItemBinding>inflateInternal(inflater, R.layout.popup_share_item, null, false, component);
  }

  @NonNull
  public static PopupShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from popup_share_item.
    return (PopupShareItemBinding)bind(component, view, R.layout.popup_share_item);
  }
}
