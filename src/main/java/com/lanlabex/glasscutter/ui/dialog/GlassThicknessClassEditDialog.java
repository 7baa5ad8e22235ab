/*
 * Shows a rename dialog for one thickness class. The field starts with the current name, and OK
 * trims the text and rejects an empty result with a Snackbar. Otherwise it writes the new name
 * into the record, saves it by its id through DBHelper.global.glassThickness, and notifies the
 * optional listener before closing.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassThickness;
import com.lanlabex.glasscutter.databinding.GlassThicknessClassAddBinding;

public class GlassThicknessClassEditDialog extends AlertDialog {
    public GlassThicknessClassEditDialog(Context context, GlassThickness glassThickness,IOnClassEditedListener onClassEditedListener) {
        super(context);
        this.onClassEditedListener = onClassEditedListener;
        binding = GlassThicknessClassAddBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTitle("类别重命名");
        setIcon(R.drawable.ic_edit_hole_black_24dp);
        binding.name.setText(glassThickness.getName());
        binding.name.requestFocus();
        // Puts the cursor after the existing name, so typing appends rather than inserting at the
        // start.
        binding.name.setSelection(glassThickness.getName().length());
        binding.cancel.setOnClickListener(v -> cancel());
        binding.add.setText(context.getString(R.string.ok));
        binding.add.setOnClickListener(v -> {
            String name = binding.name.getText().toString().trim();
            if (name.equals("")) {
                Snackbar.make(binding.getRoot(), "类别名不能为空", Snackbar.LENGTH_LONG).show();
                return;
            }
            glassThickness.setName(name);
            // The passed object is changed in place before the update, so the caller's instance
            // already holds the new name when the listener fires.
            DBHelper.global.glassThickness.update(glassThickness.getId().intValue(), glassThickness);

            if(this.onClassEditedListener != null)
                this.onClassEditedListener.onClassEdited(glassThickness);
            cancel();
        });
    }

    public interface IOnClassEditedListener {
        void onClassEdited(GlassThickness glassThickness);
    }

    IOnClassEditedListener onClassEditedListener;
    GlassThicknessClassAddBinding binding;
}
