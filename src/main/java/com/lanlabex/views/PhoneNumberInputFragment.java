/*
 * Runs a phone-number entry field that groups digits into a 3-4-4 layout as the user types.
 * onCreateView inflates the binding and wires a clear button and a TextWatcher. onTextChanged
 * rewrites the text. afterTextChanged tells the optional listener whether the field holds 13
 * characters and shows or hides the clear button. The listener is read on each edit, so it can be
 * set or replaced at any time.
 */
package com.lanlabex.views;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanlabex.views.databinding.FragmentPhoneNumberInputBinding;

public class PhoneNumberInputFragment extends Fragment {

    /**
     * Assigned in onCreateView; the click handler and watcher both read it, so they only work once
     * the view has been created.
     */
    FragmentPhoneNumberInputBinding binding;

    /**
     * Optional; when null, edits still reformat the text and reset the tip, but no callbacks are
     * made.
     */
    private IInputChangeListener inputChangeListener = null;

    public PhoneNumberInputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPhoneNumberInputBinding.inflate(inflater, container, false);

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through the TextWatcher, so afterTextChanged hides this button and
                // calls onTextEditing.
                binding.phoneNumberInput.setText("");
            }
        });

        binding.phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text skips formatting, but afterTextChanged still runs and hides the clear
                // button.
                if (s == null || s.length() == 0) return;
                // A count above zero means characters were inserted; a count of zero is a pure
                // deletion, which is only trimmed.
                if (count > 0) {
                    // Reformat digits as "xxx xxxx xxxx"
                    String str = binding.phoneNumberInput.getText().toString().replaceAll(" ", "");
                    // Spaces are stripped first, and the split at 7 is made before the split at 3
                    // so the earlier index stays valid: "12345678901" becomes "1234567 8901", then
                    // "123 4567 8901", which is 13 characters.
                    if (str.length() >= 7) {
                        str = String.format("%s %s", str.substring(0, 7), str.substring(7));
                    }
                    if (str.length() >= 3) {
                        str = String.format("%s %s", str.substring(0, 3), str.substring(3));
                    }
                    // setText calls this watcher again; the reformatted text then equals its own
                    // formatting, so this check ends the recursion, and the cursor moves to the
                    // end.
                    if (!s.toString().equals(str)) {
                        binding.phoneNumberInput.setText(str);
                        binding.phoneNumberInput.setSelection(str.length());
                    }
                } else {
                    // On deletion only the outer spaces are trimmed; for example, removing the
                    // last digit of "123 4" leaves "123 ", which becomes "123".
                    String str = s.toString().trim();
                    if (!str.equals(s.toString())) {
                        binding.phoneNumberInput.setText(str);
                        binding.phoneNumberInput.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 13 is the length of 11 digits plus the two inserted spaces.
                if (editable.toString().length() == 13) {
                    if (inputChangeListener != null) {
                        inputChangeListener.onInputFinished();
                    }
                } else {
                    if (inputChangeListener != null) {
                        inputChangeListener.onTextEditing();
                    }
                    // Every edit that does not reach 13 characters resets the tip to the default
                    // prompt in gray, overwriting whatever text or color it had.
                    binding.tipText.setText(getString(R.string.prompt_auto_create_account));
                    binding.tipText.setTextColor(Color.GRAY);
                }
                if (editable.toString().length() > 0) {
                    binding.clear.setVisibility(View.VISIBLE);
                } else {
                    binding.clear.setVisibility(View.INVISIBLE);
                }
            }
        });

        return binding.getRoot();
    }

    public IInputChangeListener getInputChangeListener() {
        return inputChangeListener;
    }

    public void setInputChangeListener(IInputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    /**
     * Both are called from afterTextChanged: onInputFinished when the text reaches 13 characters,
     * and onTextEditing on every other edit, including clearing.
     */
    public interface IInputChangeListener {
        public void onTextEditing();

        public void onInputFinished();
    }

}
