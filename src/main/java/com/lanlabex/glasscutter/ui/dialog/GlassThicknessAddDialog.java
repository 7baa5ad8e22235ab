/*
 * Adds a glass thickness under a chosen group, optionally with a maximum width and height.
 * glassThicknesses is read from the database and fed to the spinner in the same order, so the
 * spinner's selected index picks the group's id from that list. Add closes the dialog after a
 * successful insert. Add-and-continue keeps it open, clearing only the thickness for the next
 * entry. A nested dialog can create a group, which reloads the list and selects the new one.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassThickness;
import com.lanlabex.glasscutter.database.GlassThicknessItem;
import com.lanlabex.glasscutter.databinding.GlassThicknessAddBinding;
import com.lanlabex.glasscutter.databinding.GlassThicknessClassAddBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a thickness to a material group (or to a new group); onAdded runs after each insert.
 */
public class GlassThicknessAddDialog extends AlertDialog {
    public interface IOnAddedListener {
        void onAdded();
    }

    GlassThicknessAddBinding binding;
    IOnAddedListener onAddedListener;
    /**
     * Same order as the spinner entries; replaced by each loadClasses call.
     */
    List<GlassThickness> glassThicknesses;

    public GlassThicknessAddDialog(Context context, IOnAddedListener onAddedListener) {
        super(context);
        this.onAddedListener = onAddedListener;
        binding = GlassThicknessAddBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTitle(context.getString(R.string.add));
        setIcon(R.drawable.icon_add);

        loadClasses(0);
        // The width and height fields are shown only while the limit box is checked, and add reads
        // them only in that case.
        binding.limitMaxSize.setOnCheckedChangeListener((buttonView, isChecked) -> binding.layoutLimit.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        binding.addGlassClass.setOnClickListener(v -> addClass(context));
        binding.cancel.setOnClickListener(v -> cancel());
        binding.add.setOnClickListener(v -> {
            if (add())
                cancel();
        });
        binding.addAndContinue.setOnClickListener(v -> {
            if (add()) {
                // The message reads the thickness text before the next line clears it. The group,
                // limit box and sizes stay as they were.
                Snackbar.make(binding.getRoot(), "已添加 " + binding.thickness.getText() + " mm", Snackbar.LENGTH_SHORT).show();
                binding.thickness.setText("");
            }
        });
        binding.thickness.requestFocus();
    }

    private void loadClasses(int selectedIndex) {
        glassThicknesses = DBHelper.global.glassThickness.getAll();
        List<String> classes = new ArrayList<>();
        for (GlassThickness glassThickness : glassThicknesses)
            classes.add(glassThickness.getName());
        binding.glassClass.attachDataSource(classes);
        // Skips selection when the index is past the end, for example index 0 with no groups.
        if (selectedIndex < classes.size())
            binding.glassClass.setSelectedIndex(selectedIndex);
    }

    /**
     * Asks for a group name, inserts the group and selects it.
     */
    private void addClass(Context context) {
        GlassThicknessClassAddBinding classBinding = GlassThicknessClassAddBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.stock_add_class).setView(classBinding.getRoot()).create();
        classBinding.cancel.setOnClickListener(v -> dialog.cancel());
        classBinding.add.setOnClickListener(v -> {
            String name = classBinding.name.getText().toString().trim();
            if (name.equals("")) {
                Snackbar.make(classBinding.getRoot(), "类别名不能为空", Snackbar.LENGTH_LONG).show();
                return;
            }
            DBHelper.global.glassThickness.insert(new GlassThickness(name));
            // The argument is read before loadClasses replaces the list, so it is the old count.
            // With 3 groups it is index 3, the slot after the old last entry.
            loadClasses(glassThicknesses.size());
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Inserts the thickness from the form; false (with a message) when a field is missing.
     */
    private boolean add() {
        String thickness = binding.thickness.getText().toString().trim();
        // Checked before the spinner index is used, since with no groups get would have no entry
        // to return.
        if (glassThicknesses.isEmpty()) {
            Snackbar.make(binding.getRoot(), "请先新建类别", Snackbar.LENGTH_LONG).show();
            return false;
        }
        if (thickness.equals("")) {
            Snackbar.make(binding.getRoot(), "厚度不能为空", Snackbar.LENGTH_LONG).show();
            return false;
        }
        // Valid only while the spinner and glassThicknesses come from the same loadClasses call.
        long classID = glassThicknesses.get(binding.glassClass.getSelectedIndex()).getId();
        GlassThicknessItem item;
        if (binding.limitMaxSize.isChecked()) {
            String width = binding.width.getText().toString().trim();
            String height = binding.height.getText().toString().trim();
            if (width.equals("") || height.equals("")) {
                Snackbar.make(binding.getRoot(), "宽度和高度不能为空", Snackbar.LENGTH_LONG).show();
                return false;
            }
            // The thickness may have decimals (for example 5.5), while width and height are whole
            // numbers.
            item = new GlassThicknessItem(classID, Float.parseFloat(thickness), Integer.parseInt(width), Integer.parseInt(height));
        } else {
            item = new GlassThicknessItem(classID, Float.parseFloat(thickness));
        }
        DBHelper.global.glassThicknessItem.insert(item);
        // The listener fires after every insert, including each add-and-continue.
        if (onAddedListener != null)
            onAddedListener.onAdded();
        return true;
    }
}
