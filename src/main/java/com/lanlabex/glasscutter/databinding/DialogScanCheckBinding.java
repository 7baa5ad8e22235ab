/*
 * Declares the views and bindable variables of the scan-check dialog layout: the time, coins and
 * user-type input fields with their labels, and the cancel and cut actions. It also provides the
 * static entry points that inflate or bind R.layout.dialog_scan_check. The inflate overloads
 * without a component use DataBindingUtil's default and delegate to
 * ViewDataBinding.inflateInternal. The dialog and userAccount setters are abstract, so a concrete
 * subclass decides how a new value reaches the views. The getters return the stored values.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.netservice.bean.UserAccount;
import com.lanlabex.glasscutter.ui.dialog.ScanCheckDialog;

public abstract class DialogScanCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText CalcTime;

  @NonNull
  public final TextView CalcTimeLabel;

  @NonNull
  public final TextView CalcTimeTip;

  @NonNull
  public final TextView CalcTimeUnit;

  @NonNull
  public final EditText Coins;

  @NonNull
  public final TextView CoinsCutTip;

  @NonNull
  public final TextView CoinsLabel;

  @NonNull
  public final TextView CoinsUnit;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final CardView confirmInfo;

  @NonNull
  public final TextView cut;

  @NonNull
  public final EditText userType;

  @NonNull
  public final TextView userTypeLabel;

  /**
   * Backing storage for the bindable variables. Each stays null until its setter stores a value,
   * so callers of the getters must handle null.
   */
  @Bindable
  protected ScanCheckDialog mDialog;

  @Bindable
  protected UserAccount mUserAccount;

  /**
   * The base constructor receives the component, the root and the number of observable fields; the
   * views arrive already cast to their final types.
   */
  protected DialogScanCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText CalcTime, TextView CalcTimeLabel, TextView CalcTimeTip, TextView CalcTimeUnit,
      EditText Coins, TextView CoinsCutTip, TextView CoinsLabel, TextView CoinsUnit, TextView cancel,
      CardView cardInfo, CardView confirmInfo, TextView cut, EditText userType,
      TextView userTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CalcTime = CalcTime;
    this.CalcTimeLabel = CalcTimeLabel;
    this.CalcTimeTip = CalcTimeTip;
    this.CalcTimeUnit = CalcTimeUnit;
    this.Coins = Coins;
    this.CoinsCutTip = CoinsCutTip;
    this.CoinsLabel = CoinsLabel;
    this.CoinsUnit = CoinsUnit;
    this.cancel = cancel;
    this.cardInfo = cardInfo;
    this.confirmInfo = confirmInfo;
    this.cut = cut;
    this.userType = userType;
    this.userTypeLabel = userTypeLabel;
  }

  /**
   * A subclass must store the value in mDialog for getDialog to return it.
   */
  public abstract void setDialog(@Nullable ScanCheckDialog Dialog);

  @Nullable
  public ScanCheckDialog getDialog() {
    return mDialog;
  }

  public abstract void setUserAccount(@Nullable UserAccount userAccount);

  @Nullable
  public UserAccount getUserAccount() {
    return mUserAccount;
  }

  /**
   * The default component is whatever the app installed in DataBindingUtil, and may be null.
   */
  @NonNull
  public static DialogScanCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, attaching it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DialogScanCheckBinding>inflateInternal(inflater, R.layout.dialog_scan_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanCheckBinding>inflateInternal(inflater, R.layout.dialog_scan_check, null, false, component);
  }

  @NonNull
  public static DialogScanCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of dialog_scan_check; a view from another layout
    // yields a different binding type and fails here.
    return (DialogScanCheckBinding)bind(component, view, R.layout.dialog_scan_check);
  }
}
