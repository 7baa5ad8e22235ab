/*
 * Asks for a count and reports it as a signed change: increase passes +count and decrease passes
 * -count. The dialog closes after each accepted change. A caller may cap decreases with
 * setMaxCount. Title and icon are shown in the layout's own views rather than the standard dialog
 * header.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.databinding.GlassItemEditIncreaseDecreaseDialogBinding;

/**
 * Changes a piece's count: increase adds the typed count, decrease takes it away (at most
 * maxCount); the listener gets the signed change.
 */
public class GlassItemEditIncreaseDecreaseDialog extends AlertDialog {
    public interface IOnCountChangedListener {
        void onCountChanged(int count);
    }

    private final GlassItemEditIncreaseDecreaseDialogBinding binding;
    /**
     * Integer.MAX_VALUE means no cap until setMaxCount is called.
     */
    private int maxCount = Integer.MAX_VALUE;

    public GlassItemEditIncreaseDecreaseDialog(Context context, IOnCountChangedListener listener) {
        super(context);
        binding = GlassItemEditIncreaseDecreaseDialogBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        binding.buttons.cancel.setOnClickListener(v -> cancel());
        binding.buttons.increase.setOnClickListener(v -> change(listener, 1));
        binding.buttons.decrease.setOnClickListener(v -> change(listener, -1));
    }

    /**
     * sign is +1 or -1 from the two buttons. Input that fails to parse shows a message, and the
     * dialog stays open.
     */
    private void change(IOnCountChangedListener listener, int sign) {
        int count;
        try {
            count = Utils.getIntFromEditText(binding.count);
        } catch (NumberFormatException e) {
            Snackbar.make(binding.getRoot(), "输入不能为空", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // Only decreases are capped. With maxCount 5, typing 8 gives -5 on decrease but +8 on
        // increase.
        if (sign < 0)
            count = Math.min(count, maxCount);
        // The listener runs before cancel, so it sees the change while the dialog is still
        // showing.
        listener.onCountChanged(sign * count);
        cancel();
    }

    public void setItemText(String text) {
        binding.glassItem.setText(text);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Redirected to the inflated layout, so calls made by callers land in binding.icon and
     * binding.title.
     */
    @Override
    public void setIcon(int resId) {
        binding.icon.setImageResource(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }
}
