/*
 * Holds typed references to every control in the PDF-settings dialog layout, so callers need no
 * repeated findViewById calls. The inflate overloads inflate R.layout.dialog_pdf_setting and then
 * pass its root to bind. bind looks up each child by ID and builds the binding only when every one
 * is found. A missing child throws at creation time rather than failing later at first use. There
 * is no variable or rebind machinery here; the binding only stores references, and getRoot exposes
 * the top ConstraintLayout.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class DialogPdfSettingBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout before storing it here, so a layout whose
   * top element is another type fails with ClassCastException during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RadioButton count1Btn;

  @NonNull
  public final RadioButton count2Btn;

  @NonNull
  public final RadioButton count4Btn;

  @NonNull
  public final RadioButton count6Btn;

  @NonNull
  public final CardView countOfPage;

  @NonNull
  public final TextView countOfPageLabel;

  @NonNull
  public final CheckBox isPrintStatistics;

  @NonNull
  public final CheckBox isShowColor;

  @NonNull
  public final CheckBox isShowCompanyInfo;

  @NonNull
  public final CheckBox isShowFN;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView toPDF;

  private DialogPdfSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RadioButton count1Btn, @NonNull RadioButton count2Btn,
      @NonNull RadioButton count4Btn, @NonNull RadioButton count6Btn,
      @NonNull CardView countOfPage, @NonNull TextView countOfPageLabel,
      @NonNull CheckBox isPrintStatistics, @NonNull CheckBox isShowColor,
      @NonNull CheckBox isShowCompanyInfo, @NonNull CheckBox isShowFN, @NonNull EditText title,
      @NonNull TextView titleLabel, @NonNull TextView toPDF) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.count1Btn = count1Btn;
    this.count2Btn = count2Btn;
    this.count4Btn = count4Btn;
    this.count6Btn = count6Btn;
    this.countOfPage = countOfPage;
    this.countOfPageLabel = countOfPageLabel;
    this.isPrintStatistics = isPrintStatistics;
    this.isShowColor = isShowColor;
    this.isShowCompanyInfo = isShowCompanyInfo;
    this.isShowFN = isShowFN;
    this.title = title;
    this.titleLabel = titleLabel;
    this.toPDF = toPDF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the layout root's layout_ attributes
    // against, so those parameters are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which is the view bind must search; a true attachToParent with a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_pdf_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfSettingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so when a lookup fails and the block is left early it
    // still names the missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.count1Btn;
      RadioButton count1Btn = ViewBindings.findChildViewById(rootView, id);
      if (count1Btn == null) {
        break missingId;
      }

      id = R.id.count2Btn;
      RadioButton count2Btn = ViewBindings.findChildViewById(rootView, id);
      if (count2Btn == null) {
        break missingId;
      }

      id = R.id.count4Btn;
      RadioButton count4Btn = ViewBindings.findChildViewById(rootView, id);
      if (count4Btn == null) {
        break missingId;
      }

      id = R.id.count6Btn;
      RadioButton count6Btn = ViewBindings.findChildViewById(rootView, id);
      if (count6Btn == null) {
        break missingId;
      }

      id = R.id.countOfPage;
      CardView countOfPage = ViewBindings.findChildViewById(rootView, id);
      if (countOfPage == null) {
        break missingId;
      }

      id = R.id.countOfPageLabel;
      TextView countOfPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (countOfPageLabel == null) {
        break missingId;
      }

      id = R.id.isPrintStatistics;
      CheckBox isPrintStatistics = ViewBindings.findChildViewById(rootView, id);
      if (isPrintStatistics == null) {
        break missingId;
      }

      id = R.id.isShowColor;
      CheckBox isShowColor = ViewBindings.findChildViewById(rootView, id);
      if (isShowColor == null) {
        break missingId;
      }

      id = R.id.isShowCompanyInfo;
      CheckBox isShowCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (isShowCompanyInfo == null) {
        break missingId;
      }

      id = R.id.isShowFN;
      CheckBox isShowFN = ViewBindings.findChildViewById(rootView, id);
      if (isShowFN == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toPDF;
      TextView toPDF = ViewBindings.findChildViewById(rootView, id);
      if (toPDF == null) {
        break missingId;
      }

      // Reaching this point means all fourteen children were found.
      return new DialogPdfSettingBinding((ConstraintLayout) rootView, cancel, count1Btn, count2Btn,
          count4Btn, count6Btn, countOfPage, countOfPageLabel, isPrintStatistics, isShowColor,
          isShowCompanyInfo, isShowFN, title, titleLabel, toPDF);
    }
    // getResourceName gives the full package:type/name form of the ID. Only the first missing view
    // in lookup order is reported: if both title and toPDF are absent, the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
