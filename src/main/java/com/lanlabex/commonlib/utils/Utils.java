/*
 * Stateless static helpers used across screens: a one-button alert dialog, reading an asset as
 * UTF-8 text, dp/px conversion by display density, trimmed EditText reads, a luminance test for
 * choosing text colour, toggling the light-status-bar flag, time formatting, screen width, device
 * strings and hiding the keyboard. None of them keep state between calls.
 */
package com.lanlabex.commonlib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: alerts, assets, sizes, input fields, times, device info.
 */
public class Utils {

    public static void alertMessage(String message, Context context) {
        // With a null listener, the positive button only closes the dialog.
        alertMessage(message, null, context);
    }

    public static void alertMessage(String message, DialogInterface.OnClickListener okListener, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .show();
    }

    /**
     * The text of an asset file, or "" when it can't be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads everything into memory first, so a multi-byte UTF-8 character split across two
            // 4096-byte reads still decodes whole.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives "", the same as an empty file.
            return "";
        }
    }

    public static String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + "), " + getPhoneInfo();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }

    public static float px2dip(Context context, float pxValue) {
        // Not rounded, so the result can be fractional.
        return pxValue / context.getResources().getDisplayMetrics().density;
    }

    /**
     * The whole number typed in the field; NumberFormatException when it is empty or not a number.
     */
    public static int getIntFromEditText(EditText editText) {
        // Trimmed first, so " 12 " reads as 12.
        return Integer.parseInt(editText.getText().toString().trim());
    }

    public static String getStringFromEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Whether dark text reads better than white on this colour.
     */
    public static boolean isLightColor(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        // Weighted sum of the channels, each 0–255. White gives 255, so it is light. Pure red
        // gives about 76 and pure green about 150, so both count as dark.
        return luminance >= 160;
    }

    /**
     * Dark status-bar icons when dark is true, light ones otherwise.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags and changes only the light-status-bar bit, so other system
        // UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static String formatTime(long time, String pattern) {
        // A new formatter on each call, so no formatter is shared between threads. The device's
        // default time zone is used.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * The date, with the time of day when withTime is true.
     */
    public static String formatTime(long time, boolean withTime) {
        return formatTime(time, withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static void closeSoftInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens if the input service is unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
