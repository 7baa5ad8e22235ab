/*
 * Provides an AlertDialog for entering a glass piece by width, height and count, with a chosen
 * color and thickness, and hands each finished piece to an IAddGlassPieceListener. On show, color
 * and thickness are loaded from the database, and default rows are inserted if needed. The
 * caller's ActivityResultLaunchers open pickers that change them, and the host must forward picker
 * results to onActivityResult. The thickness sets the maximum width and height, which two
 * SizeTextWatchers enforce while typing. setToEditType and setGlassItem turn the dialog into an
 * editor for an existing piece.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassColorItem;
import com.lanlabex.glasscutter.database.GlassItem;
import com.lanlabex.glasscutter.database.GlassThickness;
import com.lanlabex.glasscutter.database.GlassThicknessItem;
import com.lanlabex.glasscutter.database.GlassTypeItem;
import com.lanlabex.glasscutter.databinding.GlassAddViewBinding;
import com.lanlabex.glasscutter.ui.activity.GlassColorSettingActivity;
import com.lanlabex.glasscutter.ui.activity.GlassThicknessSettingActivity;
import com.lanlabex.glasscutter.ui.glass.Glass;

public class AddGlassPieceDialog extends AlertDialog {
    /**
     * Receives each piece: a type item built from the chosen thickness ID with a false flag, a
     * glass item with the longer side first plus the color ID, and the count.
     */
    public interface IAddGlassPieceListener{
        void onAddGlassItem(GlassTypeItem glassTypeItem, GlassItem glassItem, int count);
    }
    private final GlassAddViewBinding binding;
    private final ActivityResultLauncher<Intent> colorLauncher, thicknessLauncher;
    private final Fragment fragment;
    /**
     * Null until setColor runs (from setGlassItem, the show listener or a picker result); both add
     * buttons read its ID.
     */
    private GlassColorItem glassColorItem;
    /**
     * Set only through setThickness; both add buttons and selectThickness read its ID.
     */
    private GlassThicknessItem glassThicknessItem;
    /**
     * Clamps width to the thickness maximum, then moves focus to height.
     */
    private final SizeTextWatcher widthTextWatcher;
    /**
     * Clamps height to the thickness maximum, then moves focus to count.
     */
    private final SizeTextWatcher heightTextWatcher;
    /**
     * Request codes matched in onActivityResult; the host supplies them when it forwards picker
     * results.
     */
    public static final int Select_Color_RequestCode = 100;
    public static final int Select_Thickness_RequestCode = 101;

    /**
     * Passes null for the fragment and both launchers.
     */
    public AddGlassPieceDialog(String title, Context context, IAddGlassPieceListener listener) {
        this(null, null, null, title, context, listener);
    }

    /**
     * Watches one size field. When the typed number exceeds maxValue, it replaces the text with
     * maxValue and moves focus on: with maxValue 2440, typing 2500 leaves 2440 with the cursor at
     * the end, and focus goes to the next field.
     */
    static class SizeTextWatcher implements TextWatcher{

        private final EditText self;
        private final EditText next;
        /**
         * No limit applies until setThickness sets the thickness maximum.
         */
        private int maxValue = Integer.MAX_VALUE;

        public SizeTextWatcher(EditText self, EditText next) {
            this.self = self;
            this.next = next;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        private void setFocus(View view) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocusFromTouch();
            view.requestFocus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Empty or non-numeric text throws here and is ignored, so clearing a field or
                // partial input is left alone.
                int val = Integer.parseInt(s.toString());
                if(val > maxValue){
                    Snackbar.make(self.getRootView(), String.format("最大值为 %d", maxValue), Snackbar.LENGTH_SHORT).show();
                    // setText fires afterTextChanged again, but the new value equals maxValue, so
                    // it is not greater and the clamp does not repeat.
                    self.setText(Integer.toString(maxValue));
                    self.setSelection(self.getText().length());
                    setFocus(next);
                    next.setSelection(next.getText().length());
                }
            } catch (NumberFormatException | NullPointerException e){

            }
        }
    }

    public AddGlassPieceDialog(Fragment fragment, ActivityResultLauncher<Intent> colorLauncher, ActivityResultLauncher<Intent> thicknessLauncher, String title, Context context, IAddGlassPieceListener listener){
        super(context);
        this.colorLauncher = colorLauncher;
        this.thicknessLauncher = thicknessLauncher;
        this.fragment = fragment;
        // The add string is joined directly to the caller's title.
        setTitle(context.getString(R.string.add) + title);
        binding = GlassAddViewBinding.inflate(LayoutInflater.from(context));
        setView(binding.getRoot());
        // Each watcher gets the field that takes focus after a clamp: width to height, height to
        // count.
        widthTextWatcher = new SizeTextWatcher(binding.width, binding.height);
        heightTextWatcher = new SizeTextWatcher(binding.height, binding.count);
        binding.width.addTextChangedListener(widthTextWatcher);
        binding.height.addTextChangedListener(heightTextWatcher);
        // The hint shows "1" only while count is empty and unfocused, and is cleared on focus so
        // the field looks blank while typing.
        binding.count.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                if(binding.count.getText().toString().equals("")){
                    binding.count.setHint("");
                }
            } else {
                if(binding.count.getText().toString().equals("")){
                    binding.count.setHint("1");
                }
            }
        });

        binding.colorView.setOnClickListener(v -> selectColor());
        binding.colorText.setOnClickListener(v -> selectColor());
        binding.selectColor.setOnClickListener(v -> selectColor());
        binding.thickness.setOnClickListener(v -> selectThickness());
        binding.selectThickness.setOnClickListener(v -> selectThickness());
        binding.cancel.setOnClickListener(v -> cancel());
        // Width is always the longer side: typing 600 wide and 900 high yields GlassItem(900,
        // 600). A NumberFormatException or NullPointerException, from reading a field or from
        // color or thickness still being null, shows a snackbar and keeps the dialog open.
        binding.add.setOnClickListener(v -> {
            try{
                int width = Utils.getIntFromEditText(binding.width);
                int height = Utils.getIntFromEditText(binding.height);
                int count = Utils.getIntFromEditText(binding.count);
                listener.onAddGlassItem(
                        new GlassTypeItem(glassThicknessItem.getId(),false),
                        new GlassItem(Math.max(width, height), Math.min(width, height), glassColorItem.getId()),
                        count
                );
                cancel();
            } catch (NumberFormatException | NullPointerException e){
                e.printStackTrace();
                Snackbar.make(v, "输入不能为空", Snackbar.LENGTH_SHORT).show();
            }

        });
        // Same as add, but the dialog stays open: the fields are cleared, width is focused and a
        // snackbar confirms the sizes, the count and the title.
        binding.addAndContinue.setOnClickListener(v -> {
            try{
                int width = Utils.getIntFromEditText(binding.width);
                int height = Utils.getIntFromEditText(binding.height);
                int count = Utils.getIntFromEditText(binding.count);
                listener.onAddGlassItem(
                        new GlassTypeItem(glassThicknessItem.getId(),false),
                        new GlassItem(Math.max(width, height), Math.min(width, height), glassColorItem.getId()),
                        count
                );
                // Clearing runs both size watchers on empty text, which fails to parse and changes
                // nothing.
                clearInputWidget();
                setFocusWidget(binding.width);
                Snackbar.make(v, String.format("%d x %d = %d 已添加到%s", Math.max(width, height), Math.min(width, height), count, title), Snackbar.LENGTH_SHORT).show();
            } catch (NumberFormatException | NullPointerException e){
                Snackbar.make(v, "输入不能为空", Snackbar.LENGTH_SHORT).show();
            }
        });
        setIcon(R.drawable.icon_add);
        setWidthFocus();
        // Color and thickness are resolved on every show: the color already set (an edited
        // piece's) or else the saved ID first, then the first stored row, and if the table is
        // empty a default row is inserted and used.
        setOnShowListener(dialog -> {
            long id = glassColorItem != null ? glassColorItem.getId() : Configs.global.glassGlobalConfig.getGlassColorItemID();
            GlassColorItem userColorItem = DBHelper.global.glassColorItem.get(id);
            if(userColorItem == null && DBHelper.global.glassColorItem.count() > 0)
                userColorItem = DBHelper.global.glassColorItem.getAll(0, 1).get(0);
            if(userColorItem == null){
                //默认颜色，安全措施
                userColorItem = new GlassColorItem("白色", Color.WHITE);
                id = DBHelper.global.glassColorItem.insert(userColorItem);
                userColorItem.setId(id);
            }
            setColor(userColorItem);

            // Unlike color, thickness always starts from the saved ID, so a thickness set before
            // the dialog is shown is replaced here.
            long thicknessID = Configs.global.glassGlobalConfig.getGlassThicknessItemID();
            GlassThicknessItem thicknessItem = DBHelper.global.glassThicknessItem.get(thicknessID);
            if(thicknessItem == null && DBHelper.global.glassThicknessItem.count() > 0)
                thicknessItem = DBHelper.global.glassThicknessItem.getAll(0, 1).get(0);
            if(thicknessItem == null){
                //默认厚度，安全措施
                long nomalThicknessTypeId;
                if(DBHelper.global.glassThickness.count() > 0)
                    nomalThicknessTypeId = DBHelper.global.glassThickness.getAll(0, 1).get(0).getId();
                else
                    nomalThicknessTypeId = DBHelper.global.glassThickness.insert(new GlassThickness("默认"));
                // The fallback row uses 4.0f under the first stored thickness group, or under a
                // newly inserted group when the table is empty.
                thicknessItem = new GlassThicknessItem(nomalThicknessTypeId, 4.0f);
                thicknessID = DBHelper.global.glassThicknessItem.insert(thicknessItem);
                thicknessItem.setId(thicknessID);
            }
            setThickness(thicknessItem);
        });
    }

    /**
     * Edit mode changes the title and icon, labels the add button OK and hides addAndContinue, so
     * one press sends the piece and closes the dialog.
     */
    public void setToEditType(){
        setTitle(getContext().getString(R.string.edit));
        setIcon(R.drawable.ic_edit_hole_black_24dp);
        binding.add.setText(R.string.ok);
        binding.addAndContinue.setVisibility(View.GONE);
    }

    /**
     * Call before show: the color set here wins over the saved ID in the show listener. Before any
     * thickness is set, maxValue is Integer.MAX_VALUE, so the filled sizes are not clamped.
     */
    public void setGlassItem(GlassItem glassItem, int count){
        setColor(glassItem.getColorItem());
        setGlassItemWidth(glassItem.getWidth());
        setGlassItemHeight(glassItem.getHeight());
        setGlassItemCount(count);
        setWidthFocus();
    }

    public void setGlassItemWidth(int width){
        binding.width.setText(Integer.toString(width));
    }

    public void setGlassItemHeight(int height){
        binding.height.setText(Integer.toString(height));
    }

    public void setGlassItemCount(int count){
        binding.count.setText(Integer.toString(count));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only RESULT_OK is handled, and an ID of -1 (extra absent) leaves the selection unchanged. A
     * chosen ID is also saved to global config, so later dialogs start with it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case Select_Color_RequestCode:
                    long colorItemID = data.getLongExtra("colorID", -1);
                    if(colorItemID != -1){
                        setColor(DBHelper.global.glassColorItem.get(colorItemID));
                        Configs.global.glassGlobalConfig.setGlassColorItemID(colorItemID);
                        Configs.global.glassGlobalConfig.saveConfig();
                    }
                    break;
                case Select_Thickness_RequestCode:
                    long thicknessItemID = data.getLongExtra("thicknessItemID", -1);
                    if(thicknessItemID != -1){
                        setThickness(DBHelper.global.glassThicknessItem.get(thicknessItemID));
                        Configs.global.glassGlobalConfig.setGlassThicknessItemID(thicknessItemID);
                        Configs.global.glassGlobalConfig.saveConfig();
                    }
                    break;
            }
        }
    }

    /**
     * Besides showing the group name and item name and updating both watcher limits, this clamps
     * values already typed. The watchers act only on text changes, so a smaller new limit would
     * otherwise leave oversized entries. Fields that cannot be parsed are skipped.
     */
    public void setThickness(GlassThicknessItem thicknessItem){
        glassThicknessItem = thicknessItem;
        GlassThickness thickness = DBHelper.global.glassThickness.get(thicknessItem.getThicknessID());
        binding.thickness.setText(thickness.getName() + " " + thicknessItem.getName());
        widthTextWatcher.setMaxValue(thicknessItem.getMaxWidth());
        heightTextWatcher.setMaxValue(thicknessItem.getMaxHeight());
        try {
            int val = Utils.getIntFromEditText(binding.width);
            if(val > thicknessItem.getMaxWidth()) {
                binding.width.setText(Integer.toString(thicknessItem.getMaxWidth()));
                binding.width.setSelection(binding.width.getText().length());
            }
        } catch (NumberFormatException | NullPointerException e){}
        try {
            int val = Utils.getIntFromEditText(binding.height);
            if(val > thicknessItem.getMaxHeight()) {
                binding.height.setText(Integer.toString(thicknessItem.getMaxHeight()));
                binding.height.setSelection(binding.height.getText().length());
            }
        } catch (NumberFormatException | NullPointerException e){}
    }

    /**
     * Black label text goes on light colors and white on others. The swatch bitmap is built from
     * colorView's current width and height.
     */
    public void setColor(GlassColorItem item){
        glassColorItem = item;
        binding.colorText.setText(item.getName());
        if(Utils.isLightColor(item.getColor()))
            binding.colorText.setTextColor(Color.BLACK);
        else
            binding.colorText.setTextColor(Color.WHITE);
        Glass glass = new Glass(binding.colorView.getWidth(), binding.colorView.getHeight());
        // The view width is converted from px to dp before it goes to toBitmap.
        float colorSize = Utils.px2dip(getContext(), glass.getWidth());
        binding.colorView.setImageBitmap(glass.toBitmap((int)colorSize, glass.getWidth(), item.getColor(), getContext()));
    }

    /**
     * Opens thickness settings in selection mode with the current thickness item ID.
     * glassThicknessItem must already be set.
     */
    private void selectThickness() {
        Intent intent = new Intent(getContext(), GlassThicknessSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("selectThickness", true);
        intent.putExtra("thicknessItemID", glassThicknessItem.getId());
        // The caller's launcher hands the result back to onActivityResult.
        thicknessLauncher.launch(intent);
    }

    /**
     * Opens color settings in selection mode. The result comes back through onActivityResult with
     * the "colorID" extra.
     */
    private void selectColor() {
        Intent intent = new Intent(getContext(), GlassColorSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("selectColor", true);
        colorLauncher.launch(intent);
    }

    /**
     * Focuses width and puts the cursor after any existing text.
     */
    public void setWidthFocus(){
        setFocusWidget(binding.width);
        binding.width.setSelection(binding.width.getText().toString().length());
    }

    private void setFocusWidget(View widget) {
        widget.setFocusable(true);
        widget.setFocusableInTouchMode(true);
        widget.requestFocusFromTouch();
        widget.requestFocus();
    }

    /**
     * Color and thickness are kept, so the next piece reuses them.
     */
    private void clearInputWidget(){
        binding.width.setText("");
        binding.height.setText("");
        binding.count.setText("");
    }
}
