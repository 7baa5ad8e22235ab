/*
 * Declares the views and bindable variables of the scan-add confirmation dialog layout, along with
 * the static entry points that inflate or bind that layout. Each inflate overload either supplies
 * the default binding component or takes one explicitly, then hands
 * R.layout.dialog_scan_add_confirm to ViewDataBinding.inflateInternal. The setters for totalCount,
 * dialog and userAccount are abstract, so a concrete subclass decides whether a change marks views
 * for rebinding. The getters return whatever that subclass last stored.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.netservice.bean.UserAccount;
import com.lanlabex.glasscutter.ui.dialog.ScanAddConfirmDialog;

public abstract class DialogScanAddConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final TextView cut;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectColor;

  @NonNull
  public final TextView selectThickness;

  @NonNull
  public final TextView statisticLabel;

  @NonNull
  public final TextView thickness;

  @NonNull
  public final TextView thicknessLabel;

  @NonNull
  public final TextView total;

  /**
   * Backing storage written by the subclass setters. Each stays null until its setter is called,
   * so the getters can return null.
   */
  @Bindable
  protected Integer mTotalCount;

  @Bindable
  protected ScanAddConfirmDialog mDialog;

  @Bindable
  protected UserAccount mUserAccount;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track listeners for;
   * the view arguments arrive already cast to their final types.
   */
  protected DialogScanAddConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, CardView cardInfo, CardView cardList, TextView colorLabel, TextView colorText,
      ImageView colorView, TextView cut, RecyclerView recyclerView, TextView selectColor,
      TextView selectThickness, TextView statisticLabel, TextView thickness, TextView thicknessLabel,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cardInfo = cardInfo;
    this.cardList = cardList;
    this.colorLabel = colorLabel;
    this.colorText = colorText;
    this.colorView = colorView;
    this.cut = cut;
    this.recyclerView = recyclerView;
    this.selectColor = selectColor;
    this.selectThickness = selectThickness;
    this.statisticLabel = statisticLabel;
    this.thickness = thickness;
    this.thicknessLabel = thicknessLabel;
    this.total = total;
  }

  /**
   * The total passed here is what the subclass turns into the text of total.
   */
  public abstract void setTotalCount(@Nullable Integer totalCount);

  @Nullable
  public Integer getTotalCount() {
    return mTotalCount;
  }

  public abstract void setDialog(@Nullable ScanAddConfirmDialog Dialog);

  @Nullable
  public ScanAddConfirmDialog getDialog() {
    return mDialog;
  }

  public abstract void setUserAccount(@Nullable UserAccount userAccount);

  @Nullable
  public UserAccount getUserAccount() {
    return mUserAccount;
  }

  /**
   * Uses the default component installed in DataBindingUtil, which is null unless the app
   * registered one.
   */
  @NonNull
  public static DialogScanAddConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanAddConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, attaching
    // it to root only when attachToRoot is true.
    return ViewDataBinding.<DialogScanAddConfirmBinding>inflateInternal(inflater, R.layout.dialog_scan_add_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanAddConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanAddConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanAddConfirmBinding>inflateInternal(inflater, R.layout.dialog_scan_add_confirm, null, false, component);
  }

  @NonNull
  public static DialogScanAddConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanAddConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_scan_add_confirm; the cast depends on the binding that
    // bind looks up being this type.
    return (DialogScanAddConfirmBinding)bind(component, view, R.layout.dialog_scan_add_confirm);
  }
}
