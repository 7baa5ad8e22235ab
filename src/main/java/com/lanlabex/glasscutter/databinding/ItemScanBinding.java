/*
 * Declares the typed views and bindable variables of item_scan, plus the static factories that
 * create it; ItemScanBindingImpl holds the bind logic. Three EditTexts and a CheckBox are final
 * fields set once by the subclass constructor. Because their edits flow back into mVm, the
 * ScanItem passed to setVm is the object that receives the user's changes. Every factory ends in
 * ViewDataBinding, which selects the implementation by layout id.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.activity.HandWriteOpActivity;

/**
 * Binds R.layout.item_scan, one recognised row: vm's width, height, count and isAdded are bound both
 * ways, position shows as the row number.
 */
public abstract class ItemScanBinding extends ViewDataBinding {
  @NonNull
  public final EditText count;

  @NonNull
  public final EditText height;

  @NonNull
  public final TextView index;

  @NonNull
  public final CheckBox isAdded;

  @NonNull
  public final EditText width;

  /**
   * The row object the fields read from and write into; it is null until setVm, and while it is
   * null edits are not stored anywhere.
   */
  @Bindable
  protected HandWriteOpActivity.ScanItem mVm;

  /**
   * Boxed and possibly null; the implementation shows null as row 1.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText count, EditText height, TextView index, CheckBox isAdded, EditText width) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.height = height;
    this.index = index;
    this.isAdded = isAdded;
    this.width = width;
  }

  public abstract void setVm(@Nullable HandWriteOpActivity.ScanItem vm);

  @Nullable
  public HandWriteOpActivity.ScanItem getVm() {
    return mVm;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together; attachToRoot is passed on to the inflater.
    return ViewDataBinding.<ItemScanBinding>inflateInternal(inflater, R.layout.item_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScanBinding>inflateInternal(inflater, R.layout.item_scan, null, false, component);
  }

  @NonNull
  public static ItemScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_scan, because the cast relies on the implementation
    // being chosen by that layout id.
    return (ItemScanBinding)bind(component, view, R.layout.item_scan);
  }
}
