// Stand-in for NiceSpinner (org.angmarch.views), not served by Maven Central: only the members this app calls.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item with a drop-down arrow; a tap opens a list of the items under it and a
 * pick becomes the selection.
 */
public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private int selectedIndex;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad * 3, pad / 2);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> data) {
        items.clear();
        items.addAll(data);
        selectedIndex = 0;
        showSelected();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** An index outside the data source leaves the selection as it is. */
    public void setSelectedIndex(int index) {
        // Unlike the NiceSpinner library, whose setSelectedIndex throws IllegalArgumentException
        // for a position out of range, this stub returns quietly.
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        showSelected();
    }

    private void showSelected() {
        setText(items.isEmpty() ? "" : String.valueOf(items.get(selectedIndex)));
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        popup = new ListPopupWindow(getContext());
        // Unlike the library, whose drop-down leaves out the item already selected, this stub
        // lists every item, so the current one can be picked again.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
        });
        popup.show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getTextSize() / 2f;
        float cx = getWidth() - getPaddingRight() / 2f;
        float cy = getHeight() / 2f;
        arrow.reset();
        arrow.moveTo(cx - size / 2f, cy - size / 4f);
        arrow.lineTo(cx + size / 2f, cy - size / 4f);
        arrow.lineTo(cx, cy + size / 4f);
        arrow.close();
        arrowPaint.setColor(getCurrentTextColor());
        canvas.drawPath(arrow, arrowPaint);
    }
}
