/*
 * Declares the typed view fields and bindable variables of the item_glass_piece layout, plus the
 * static factories that create it; the concrete bind logic lives in ItemGlassPieceBindingImpl.
 * Every inflate and bind overload ends in ViewDataBinding, which picks the implementation by
 * layout id and returns it cast to this type. The four TextViews are final and set once by the
 * subclass constructor, while mVm and mPosition change through the abstract setters.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.activity.HandWriteOpActivity;

/**
 * Binds R.layout.item_glass_piece, one piece in the add-confirm list: row number, width, height and
 * count of vm, shown read-only.
 */
public abstract class ItemGlassPieceBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView width;

  /**
   * Null until setVm is called; getVm returns whatever was last set, possibly null.
   */
  @Bindable
  protected HandWriteOpActivity.ScanItem mVm;

  /**
   * Boxed, so it may be null; the implementation unboxes null as 0 and therefore shows row 1.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemGlassPieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView height, TextView index, TextView width) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.height = height;
    this.index = index;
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
  public static ItemGlassPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGlassPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and the binding is returned whether or not
    // the view was attached to root.
    return ViewDataBinding.<ItemGlassPieceBinding>inflateInternal(inflater, R.layout.item_glass_piece, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGlassPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGlassPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGlassPieceBinding>inflateInternal(inflater, R.layout.item_glass_piece, null, false, component);
  }

  @NonNull
  public static ItemGlassPieceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGlassPieceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_glass_piece, because bind matches the
    // implementation by that layout id.
    return (ItemGlassPieceBinding)bind(component, view, R.layout.item_glass_piece);
  }
}
