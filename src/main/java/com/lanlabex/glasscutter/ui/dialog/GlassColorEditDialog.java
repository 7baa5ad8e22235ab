package com.lanlabex.glasscutter.ui.dialog;

import android.content.Context;

import com.lanlabex.glasscutter.database.GlassColorItem;

/**
 * Edits a colour's name and value in the colour form.
 */
public class GlassColorEditDialog extends GlassColorAddDialog {
    public interface IOnColorEdited {
        void onColorEdited(GlassColorItem item);
    }

    public GlassColorEditDialog(Context context, GlassColorItem item, IOnColorEdited onColorEdited) {
        // The method reference reads onColorEdited at once, so a null listener throws here.
        super(context, item, onColorEdited::onColorEdited);
    }
}
