/*
 * Shows a list of GlassListOperationItem entries in a 200dp-wide popup while dimming the host
 * activity's window. Callers add entries with addMenuItem and then call showAt, which sets the
 * window alpha to 0.4. Dismissal by any route restores alpha 1 through the dismiss listener. A tap
 * on an entry runs its click listener only when that listener is set and the entry is enabled, and
 * always closes the popup.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.glass.GlassListOperationAdapter;
import com.lanlabex.glasscutter.ui.glass.GlassListOperationItem;

public class PopMenu extends PopupWindow {

    /**
     * Held so the dim level can be written into this activity's window attributes.
     */
    private final Activity activity;
    View layout;
    GlassListOperationAdapter glassListOperationAdapter;


    public PopMenu(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        //创建弹出菜单视图
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = layoutInflater.inflate(R.layout.glass_operate_menu, null);
        //获取listView
        ListView listView = layout.findViewById(R.id.listView);
        //设置适配器
        glassListOperationAdapter = new GlassListOperationAdapter(context, R.layout.glass_list_menu_item);

        listView.setAdapter(glassListOperationAdapter);
        //指定popupWindow视图
        setContentView(layout);
        //设置宽高
        setWidth(Utils.dip2px(context,200));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点(按返回键时会dismiss窗口)
        setFocusable(true);

        setOnDismissListener(() -> backgroundAlpha(1f));

        //为listView设置监听

        listView.setOnItemClickListener((parent, view, position, id) -> {
            GlassListOperationAdapter adapter = (GlassListOperationAdapter) parent.getAdapter();
            GlassListOperationItem operationItem = adapter.getItem(position);
            // Disabled entries still close the menu; they just skip their action.
            if(operationItem.clickListener != null && operationItem.enable)
                operationItem.clickListener.onClick(view);
            dismiss();
        });
    }



    /**
     * Returns the same item so the caller can keep a reference to it after adding.
     */
    public GlassListOperationItem addMenuItem(GlassListOperationItem operationItem)
    {
        glassListOperationAdapter.add(operationItem);
        return operationItem;
    }

    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
    }


    public void showAt(View parent) {

        int[] xy = new int[2];
        parent.getLocationOnScreen(xy);
        // Shifts the popup 20 pixels left of the anchor's on-screen position, so an anchor at
        // (100, 300) opens the menu at (80, 300), level with the anchor's top.
        xy[0] -= 20;
        Point point = new Point(xy[0], xy[1]);
        showAt(point);
    }

    public void showAt(Point point) {
        //点空白处时，隐藏掉pop窗口
        setBackgroundDrawable(new ColorDrawable(0));

        showAtLocation(layout, Gravity.NO_GRAVITY, point.x, point.y);
        backgroundAlpha(0.4f);
    }



}
