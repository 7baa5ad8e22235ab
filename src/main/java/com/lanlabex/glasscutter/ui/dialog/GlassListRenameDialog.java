/*
 * Asks for a list's new name, prefilled from the existing one. The OK action is left to the
 * caller, which reads getNewName and must close the dialog itself.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.GlassListItem;
import com.lanlabex.glasscutter.databinding.GlassListAddBinding;

/**
 * 清单重命名/复制时输入新名称；默认显示原名称，复制时再加上后缀（如"副本"）
 */
public class GlassListRenameDialog extends AlertDialog {

    private final GlassListAddBinding binding;

    public GlassListRenameDialog(Context context, String title, String suffix, GlassListItem glassListItem) {
        super(context);
        binding = GlassListAddBinding.inflate(LayoutInflater.from(context));
        setView(binding.getRoot());
        setTitle(title);
        setIcon(R.drawable.ic_edit);

        // suffix must not be null. An empty suffix keeps the name as is, so name "A" with suffix
        // "copy" becomes "A copy".
        String name = suffix.isEmpty() ? glassListItem.getName() : glassListItem.getName() + " " + suffix;
        binding.title.setText(name);
        // Puts the cursor after the prefilled text, so typing extends the name.
        binding.title.setSelection(binding.title.getText().length());
        binding.cancel.setOnClickListener(v -> cancel());
    }

    /**
     * Only the cancel button closes the dialog by itself.
     */
    public void setOkOnClickListener(View.OnClickListener listener) {
        binding.ok.setOnClickListener(listener);
    }

    public String getNewName() {
        return Utils.getStringFromEditText(binding.title);
    }
}
