/*
 * Edits one thickness item. The constructor fills a class spinner from every stored thickness
 * class and selects the item's current class by name. It shows the item's thickness and, when size
 * limiting is on, its maximum width and height. On OK the entered values are written into the same
 * item object, which is saved by its id through DBHelper.global.glassThicknessItem and handed to
 * the optional listener before the dialog closes. The limit checkbox only toggles whether the
 * width and height fields are shown.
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
import com.lanlabex.glasscutter.databinding.GlassThicknessEditBinding;

import java.util.ArrayList;
import java.util.List;

public class GlassThicknessEditDialog extends AlertDialog {

    IOnChangedListener onChangedListener;
    GlassThicknessEditBinding binding;
    public interface IOnChangedListener
    {
        void onChanged(GlassThicknessItem glassThicknessItem);
    }

    public GlassThicknessEditDialog(Context context, GlassThicknessItem glassThicknessItem, IOnChangedListener onChangedListener) {
        super(context);
        binding = GlassThicknessEditBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        this.onChangedListener = onChangedListener;


        setTitle(context.getString(R.string.edit));
        setIcon(R.drawable.ic_edit_hole_black_24dp);


        binding.limitMaxSize.setOnCheckedChangeListener((buttonView, isChecked) -> binding.layoutLimit.setVisibility(isChecked?View.VISIBLE:View.GONE));
        binding.cancel.setOnClickListener(v -> cancel());
        List<String> classes = new ArrayList<>();
        for(GlassThickness glassThickness:DBHelper.global.glassThickness.getAll())
        {
            classes.add(glassThickness.getName());
        }
        binding.glassClass.attachDataSource(classes);
        // indexOf returns the first entry with a matching name, so with duplicate class names the
        // first of them is selected.
        binding.glassClass.setSelectedIndex(classes.indexOf(DBHelper.global.glassThickness.get(glassThicknessItem.getThicknessID()).getName()));
        binding.thickness.setText(glassThicknessItem.getThicknessString());
        // Setting the box here fires the listener registered above whenever the checked state
        // changes, so the width and height block is shown or hidden to match the stored flag.
        binding.limitMaxSize.setChecked(glassThicknessItem.isLimitMaxSize());
        if(glassThicknessItem.isLimitMaxSize())
        {
            binding.width.setText(Integer.toString(glassThicknessItem.getMaxWidth()));
            binding.height.setText(Integer.toString(glassThicknessItem.getMaxHeight()));
        }
        binding.ok.setOnClickListener(v -> {
            String thickness = binding.thickness.getText().toString().trim();
            if (thickness.equals("")) {
                Snackbar.make(binding.getRoot(), "厚度不能为空", Snackbar.LENGTH_LONG).show();
                return;
            }
            String width = binding.width.getText().toString().trim();
            // The spinner index is passed to getAll together with 1L, and the first returned
            // record's id is taken. This picks the shown class only if that call returns classes
            // in the same order as the getAll used to fill the spinner.
            glassThicknessItem.setThicknessID((DBHelper.global.glassThickness.getAll(binding.glassClass.getSelectedIndex(),1L).get(0).getId().intValue()));
            glassThicknessItem.setThickness(Float.parseFloat(thickness));
            glassThicknessItem.setLimitMaxSize(binding.limitMaxSize.isChecked());
            // When limiting is off, the old max width and height stay on the item unchanged; only
            // the flag is saved as false.
            if(binding.limitMaxSize.isChecked())
            {
                if (width.equals("")) {
                    Snackbar.make(binding.getRoot(), "宽度不能为空", Snackbar.LENGTH_LONG).show();
                    return;
                }
                String height = binding.height.getText().toString().trim();
                if(height.equals(""))
                {
                    Snackbar.make(binding.getRoot(), "高度不能为空", Snackbar.LENGTH_LONG).show();
                    return;
                }
                glassThicknessItem.setMaxWidth(Integer.parseInt(width));
                glassThicknessItem.setMaxHeight(Integer.parseInt(height));
            }

            DBHelper.global.glassThicknessItem.update(glassThicknessItem.getId(),glassThicknessItem);

            if(onChangedListener != null)
                onChangedListener.onChanged(glassThicknessItem);

            cancel();
        });
        //渐弹输入法
        binding.thickness.requestFocus();
        binding.thickness.setSelection(binding.thickness.getText().toString().length());

    }
}
