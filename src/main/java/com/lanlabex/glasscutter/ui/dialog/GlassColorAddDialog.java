/*
 * Shows a form for a colour's name and value and saves it. With no item it inserts a new colour;
 * with an item it changes that same object and updates its row. The wheel repaints the preview on
 * every change, but the add button reads only the hex text. The callback gets the saved item, with
 * its id set after an insert, before the dialog closes.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassColorItem;
import com.lanlabex.glasscutter.databinding.GlassColorAddBinding;

/**
 * Colour form: a name and a colour from the wheel or typed as hex. Adds a new colour, or saves
 * the given one when editing (GlassColorEditDialog).
 */
public class GlassColorAddDialog extends AlertDialog {
    public interface IOnColorAdded {
        void onColorAdded(GlassColorItem item);
    }

    GlassColorAddBinding binding;

    public GlassColorAddDialog(Context context, IOnColorAdded onColorAdded) {
        this(context, null, onColorAdded);
    }

    /**
     * A null editItem means add mode: it picks the title, the icon and the button text, and in the
     * click handler it picks insert rather than update.
     */
    protected GlassColorAddDialog(Context context, GlassColorItem editItem, IOnColorAdded onColorAdded) {
        super(context);
        binding = GlassColorAddBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTitle(context.getString(editItem == null ? R.string.add : R.string.edit));
        setIcon(editItem == null ? R.drawable.icon_add : R.drawable.ic_edit_hole_black_24dp);

        binding.color.subscribe((color, fromUser) -> {
            binding.colorView.setImageDrawable(new ColorDrawable(color));
            // Only a change made on the wheel rewrites the hex field. The mask & 0xFFFFFF drops
            // alpha and %06X pads to six digits, so 0xFF00A0FF shows as 00A0FF.
            if (fromUser)
                binding.colorValue.setText(String.format("%06X", color & 0xFFFFFF));
        });
        if (editItem != null) {
            binding.name.setText(editItem.getName());
            binding.color.setInitialColor(editItem.getColor());
            binding.add.setText(R.string.ok);
        }
        // Fills the hex field once for the starting colour, because the listener above writes it
        // only for user changes.
        binding.colorValue.setText(String.format("%06X", binding.color.getColor() & 0xFFFFFF));
        binding.cancel.setOnClickListener(v -> cancel());
        binding.add.setOnClickListener(v -> {
            String name = binding.name.getText().toString().trim();
            if (name.equals("")) {
                Snackbar.make(binding.getRoot(), "名称不能为空", Snackbar.LENGTH_LONG).show();
                return;
            }
            int color;
            try {
                // Alpha is always forced to opaque: 00A0FF parses to 0x0000A0FF and becomes
                // 0xFF00A0FF. Text that does not parse as an int in base 16 goes to the message
                // below.
                color = 0xFF000000 | Integer.parseInt(binding.colorValue.getText().toString().trim(), 16);
            } catch (NumberFormatException e) {
                Snackbar.make(binding.getRoot(), "颜色值无效", Snackbar.LENGTH_LONG).show();
                return;
            }
            // When editing, the caller's own item is changed in place, so the callback hands back
            // that same object.
            GlassColorItem item = editItem != null ? editItem : new GlassColorItem(name, color);
            item.setName(name);
            item.setColor(color);
            if (editItem != null)
                DBHelper.global.glassColorItem.update(item.getId(), item);
            else
                item.setId(DBHelper.global.glassColorItem.insert(item));
            if (onColorAdded != null)
                onColorAdded.onColorAdded(item);
            cancel();
        });
    }
}
