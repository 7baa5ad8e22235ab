/*
 * Provides a one-field text dialog in two forms. The first constructor suggests a default list
 * name as a hint, built from a string resource and the last inserted row id; on OK it turns the
 * typed text into a GlassListItem passed to the listener. The second takes any icon, title and
 * hint and passes the raw text to its listener. Both reject empty input with a Snackbar, hide the
 * hint while the empty field has focus, and move initial focus off the text field.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassListItem;
import com.lanlabex.glasscutter.databinding.GlassListAddBinding;

public class InputDialog extends AlertDialog {

    private String name;
    GlassListAddBinding binding;


    public interface IOnAddGlassListItemListener {
        void onAddGlassListItem(GlassListItem glassListItem);
    }

    public interface IOnClickListener {
        void onOkClicked(String content);
    }

    private IOnAddGlassListItemListener onAddGlassListItemListener;
    public InputDialog(Context context, String title, IOnAddGlassListItemListener onAddGlassListItemListener) {
        super(context);
        this.onAddGlassListItemListener = onAddGlassListItemListener;
        binding = GlassListAddBinding.inflate(LayoutInflater.from(context));
        setView(binding.getRoot());


        setTitle(context.getString(R.string.add) + title);

        // With a last row id of 5, the hint is the resource text followed by " 5". It is only a
        // hint, so leaving the field empty is still rejected by OK.
        name = String.format("%s %d", context.getString(R.string.require_list), DBHelper.global.glassListItem.getLastInsertRowId());


        binding.cancel.setOnClickListener(v -> cancel());
        setIcon(R.drawable.icon_add);
        //显示默认名称
        binding.title.setHint(name);

        // Clearing the hint while the empty field is focused, and restoring the default once focus
        // leaves, keeps the suggested name visible only when the user is not editing.
        binding.title.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (binding.title.getText().toString().equals(""))
                    binding.title.setHint("");
            } else {
                if (binding.title.getText().toString().equals(""))
                    binding.title.setHint(name);
            }
        });

        binding.ok.setOnClickListener(v -> {
            String content = Utils.getStringFromEditText(binding.title);
            if (content.isEmpty()) {
                Snackbar.make(v, "输入不能为空", Snackbar.LENGTH_LONG).show();
                return;
            }
            // The item is only built here and handed to the listener; this dialog itself writes
            // nothing to the database.
            GlassListItem glassListItem = GlassListItem.require(content);
            //调用回调函数
            if(this.onAddGlassListItemListener != null)
                this.onAddGlassListItemListener.onAddGlassListItem(glassListItem);
            cancel();
        });

        //渐弹输入法
        setFocusWidget(binding.nameLabel);
    }

    public InputDialog(Context context, int iconID, String title,String hint, IOnClickListener onClickListener) {
        super(context);
        binding = GlassListAddBinding.inflate(LayoutInflater.from(context));
        setView(binding.getRoot());

        setTitle(title);
        binding.cancel.setOnClickListener(v -> cancel());
        setIcon(iconID);
        binding.title.setHint(hint);
        binding.title.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (binding.title.getText().toString().equals(""))
                    binding.title.setHint("");
            } else {
                if (binding.title.getText().toString().equals(""))
                    binding.title.setHint(hint);
            }
        });

        // Here the dialog is cancelled before the listener is called, the reverse of the order
        // used in the first constructor.
        binding.ok.setOnClickListener(v -> {
            String content = Utils.getStringFromEditText(binding.title);
            if (content.isEmpty()) {
                Snackbar.make(v, "输入不能为空", Snackbar.LENGTH_LONG).show();
                return;
            }
            //cancel()，则输入框消失
            cancel();
            //调用回调函数
            if(onClickListener != null)
                onClickListener.onOkClicked(content);
        });

        //渐弹输入法
        setFocusWidget(binding.nameLabel);
    }


    /**
     * Makes the label focusable even in touch mode and gives it focus, so the text field starts
     * unfocused and its hint stays visible until the user taps it.
     */
    private void setFocusWidget(View widget)
    {
        widget.setFocusable(true);
        widget.setFocusableInTouchMode(true);
        widget.requestFocusFromTouch();
        widget.requestFocus();
    }

}
