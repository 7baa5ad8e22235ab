/*
 * Shows an AlertDialog for typing a phone number, using the same live "xxx xxxx xxxx" spacing as
 * the login screen. On OK, a valid number closes the dialog and starts ReceiveSMSActivity through
 * a launcher owned by the caller, so the verification result goes to the caller's callback.
 * Picking a country code starts CountryCodeActivity on the host activity with a request code, so
 * that result reaches the host, not the dialog. The host can show the chosen code with
 * setCountryCode.
 */
package com.lanlabex.glasscutter.login.loginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.lanlabex.glasscutter.R;
import com.lanlabex.views.databinding.PhoneNumberInputLayoutBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberInputDialog extends AlertDialog {
    private PhoneNumberInputLayoutBinding binding;
    private final static int countryCodeRequestCode = 301;
    /**
     * The launcher must already be registered by the caller's activity; the dialog only launches
     * it.
     */
    public PhoneNumberInputDialog(AppCompatActivity activity, ActivityResultLauncher<Intent> receiveVerifyCodeLauncher) {
        super(activity);
        binding = PhoneNumberInputLayoutBinding.inflate(getLayoutInflater());

        setView(binding.getRoot());
        setTitle("输入手机号");
        setIcon(R.drawable.ic_phone_3);
        binding.cancel.setOnClickListener(v-> cancel());
        binding.ok.setOnClickListener(v-> {
            // The soft keyboard is hidden before validation so that the red error tip stays
            // visible.
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
            String p = binding.phoneNumberInput.phoneNumberInput.getText().toString().replaceAll(" ", "");
            if (!isPhoneNumber(p))
            {
                binding.phoneNumberInput.tipText.setText("电话号码格式不正确");
                binding.phoneNumberInput.tipText.setTextColor(Color.RED);
                return;
            }
            // The dialog is cancelled before ReceiveSMSActivity is launched, so the activity
            // returns to the host screen rather than to the dialog.
            cancel();
            Intent intent = new Intent(activity, ReceiveSMSActivity.class);
            // Like the login screen, this sends the spaced display text and the '+'-prefixed
            // country code, not the stripped digits.
            intent.putExtra("phoneNumber", binding.phoneNumberInput.phoneNumberInput.getText().toString());
            intent.putExtra("countryCode", binding.phoneNumberInput.countryCode.getText().toString());
            receiveVerifyCodeLauncher.launch(intent);
        });
        // OK stays disabled until afterTextChanged sees a full 13-character number.
        binding.ok.setEnabled(false);

        binding.phoneNumberInput.rightAngle.setOnClickListener(v-> selectCountryCode(activity));
        binding.phoneNumberInput.countryCode.setOnClickListener(v -> selectCountryCode(activity));
        binding.phoneNumberInput.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.phoneNumberInput.phoneNumberInput.setText("");
            }
        });
        binding.phoneNumberInput.phoneNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                // Same formatting as the login screen: strip spaces, split after digit 7, then
                // after digit 3. Setting the same text again ends the re-entry.
                if (count > 0) {
                    // Format as "xxx xxxx xxxx"
                    String str = binding.phoneNumberInput.phoneNumberInput.getText().toString().replaceAll(" ", "");
                    if (str.length() >= 7) {
                        str = String.format("%s %s", str.substring(0, 7), str.substring(7));
                    }
                    if (str.length() >= 3) {
                        str = String.format("%s %s", str.substring(0, 3), str.substring(3));
                    }
                    if (!s.toString().equals(str)) {
                        binding.phoneNumberInput.phoneNumberInput.setText(str);
                        binding.phoneNumberInput.phoneNumberInput.setSelection(str.length());
                    }
                }
                else
                {
                    String str = s.toString().trim();
                    if (!str.equals(s.toString())) {
                        binding.phoneNumberInput.phoneNumberInput.setText(str);
                        binding.phoneNumberInput.phoneNumberInput.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 is 11 digits plus the two inserted spaces; this counts the raw text, unlike
                // the login screen, which strips spaces first.
                if (s.toString().length()==13) {
                    binding.ok.setEnabled(true);
                }
                else
                {
                    binding.ok.setEnabled(false);
                    binding.phoneNumberInput.tipText.setText(activity.getString(R.string.prompt_auto_create_account));
                    binding.phoneNumberInput.tipText.setTextColor(Color.GRAY);
                }
                if (s.toString().length() > 0) {
                    binding.phoneNumberInput.clear.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.phoneNumberInput.clear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    public void selectCountryCode(Activity activity) {
        // Uses the older startActivityForResult with request code 301, so the picked code arrives
        // in the host activity's onActivityResult.
        activity.startActivityForResult(new Intent(activity, CountryCodeActivity.class), countryCodeRequestCode);
    }
    /**
     * Returns the text as shown, including the '+' that setCountryCode adds.
     */
    public String getCountryCode() {
        return binding.phoneNumberInput.countryCode.getText().toString();
    }
    public String getPhoneNumber() {
        return binding.phoneNumberInput.phoneNumberInput.getText().toString();
    }
    public void setCountryCode(String code) {
        binding.phoneNumberInput.countryCode.setText("+" + code);
    }
    public boolean isPhoneNumber(String str)
    {
        // Accepts 11 digits: '1', then 3x, 5x, 47, 77 or 8x, then eight digits. So "14712345678"
        // passes while "16612345678" and "19912345678" fail, though the login screen accepts both.
        Pattern p = Pattern.compile("^[1]([3][0-9]{1}|50|51|52|53|54|55|56|57|58|59|47|77|80|81|82|83|84|85|86|87|88|89)[0-9]{8}$");
        Matcher m = p.matcher(str);
        return m.find();
    }
}
