/*
 * Image view that tracks a checked flag. The flag changes only through setChecked, which then
 * notifies the optional listener with the new value.
 */
package com.lanlabex.glasscutter.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckedImageView extends AppCompatImageView {
    private boolean isChecked=false;
    private IStatusChanged statusChanged;

    public CheckedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // The listener fires on every call, even when the value is unchanged, but only once a
        // listener has been set.
        isChecked = checked;
        if(this.statusChanged!=null)
            this.statusChanged.onStatusChanged(checked);
    }

    public IStatusChanged getStatusChanged() {
        return statusChanged;
    }

    public void setStatusChanged(IStatusChanged statusChanged) {
        this.statusChanged = statusChanged;
    }

    public interface IStatusChanged{
        public void onStatusChanged(boolean isChecked);
    }
}
