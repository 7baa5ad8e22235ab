/*
 * Binds a layout that holds cancel and ok buttons and an embedded phone-input section. bind finds
 * the buttons and the embedded section's root by ID. It then delegates to
 * FragmentPhoneNumberInputBinding.bind, so the nested fields are reached through phoneNumberInput.
 */
package com.lanlabex.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.views.R;

public final class PhoneNumberInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  /**
   * A nested binding rather than a view; its own getRoot returns the embedded section.
   */
  @NonNull
  public final FragmentPhoneNumberInputBinding phoneNumberInput;

  private PhoneNumberInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull FragmentPhoneNumberInputBinding phoneNumberInput) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.phoneNumberInput = phoneNumberInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.phone_number_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberInputLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The same ID names the embedded root here and the EditText inside it; the nested bind
      // searches below this view, so both are found.
      id = R.id.phone_number_input;
      View phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }
      // A missing child inside the embedded section throws from the nested bind, and that message
      // names the nested child's ID, not one from this layout.
      FragmentPhoneNumberInputBinding binding_phoneNumberInput = FragmentPhoneNumberInputBinding.bind(phoneNumberInput);

      return new PhoneNumberInputLayoutBinding((ConstraintLayout) rootView, cancel, ok,
          binding_phoneNumberInput);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
