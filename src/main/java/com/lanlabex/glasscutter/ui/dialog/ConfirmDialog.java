/*
 * Builds three kinds of two-button alert dialogs that differ only in title and icon and share one
 * builder routine.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanlabex.glasscutter.R;

/**
 * Confirmation dialogs (delete, stop, question): onOk runs when the user presses ok.
 */
public class ConfirmDialog {
    public static void onDelete(Context context, String message, DialogInterface.OnClickListener onOk) {
        show(context, context.getString(R.string.delete), R.drawable.delete, message, onOk);
    }

    public static void onStop(Context context, String message, DialogInterface.OnClickListener onOk) {
        show(context, "停止", R.drawable.ic_clear, message, onOk);
    }

    public static void onQuestion(Context context, String message, DialogInterface.OnClickListener onOk) {
        // Icon 0 gives a question dialog with no icon.
        show(context, "提示", 0, message, onOk);
    }

    private static void show(Context context, String title, int icon, String message, DialogInterface.OnClickListener onOk) {
        // The positive button runs onOk and then the dialog closes; the negative button has no
        // listener, so it just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOk)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
