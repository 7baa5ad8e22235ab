/*
 * Binds the phone-input layout's root and six child views into typed fields. inflate always
 * inflates without attaching, adds the root to the parent itself if asked, then passes it to bind.
 * bind looks up each required child by ID and throws as soon as one is absent.
 * PhoneNumberInputFragment reads clear, phoneNumberInput and tipText through these fields.
 */
package com.lanlabex.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.views.R;

public final class FragmentPhoneNumberInputBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which is the view the fragment returns from onCreateView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final View line;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final ImageView rightAngle;

  @NonNull
  public final TextView tipText;

  private FragmentPhoneNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clear, @NonNull TextView countryCode, @NonNull View line,
      @NonNull EditText phoneNumberInput, @NonNull ImageView rightAngle, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.clear = clear;
    this.countryCode = countryCode;
    this.line = line;
    this.phoneNumberInput = phoneNumberInput;
    this.rightAngle = rightAngle;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps the returned view as the layout root rather
    // than the parent; attachToParent set to true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_phone_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID before searching, so after a break, id names the first missing
    // view.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.rightAngle;
      ImageView rightAngle = ViewBindings.findChildViewById(rootView, id);
      if (rightAngle == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentPhoneNumberInputBinding((ConstraintLayout) rootView, clear, countryCode,
          line, phoneNumberInput, rightAngle, tipText);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
