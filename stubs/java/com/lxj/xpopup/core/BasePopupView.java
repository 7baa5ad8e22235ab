// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup is a view shown in its own dialog window. The first show() inflates getImplLayoutId()
 * into the view, then calls onCreate(); dismiss() closes the window. With destroyOnDismiss the
 * window and the content are dropped, so a later show() builds them again.
 */
public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean destroyOnDismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout resource of the popup's content, or 0 when the subclass builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content exists, before the popup first appears. */
    protected void onCreate() {
    }

    /** Set by XPopup.Builder.isDestroyOnDismiss. */
    public void setDestroyOnDismiss(boolean destroy) {
        destroyOnDismiss = destroy;
    }

    /** Window gravity; centre unless a subclass says otherwise. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Whether a touch outside or the back key closes the popup. */
    protected boolean isCancelableOutside() {
        return true;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (!created) {
                int layout = getImplLayoutId();
                if (layout != 0) {
                    LayoutInflater.from(getContext()).inflate(layout, this, true);
                }
                created = true;
                onCreate();
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(isCancelableOutside());
            dialog.setCanceledOnTouchOutside(isCancelableOutside());
            dialog.setOnDismissListener(d -> onDismissed());
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            boolean bottom = getPopupGravity() == Gravity.BOTTOM;
            int width = bottom ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getPopupGravity());
            if (getBackground() == null) {
                GradientDrawable card = new GradientDrawable();
                card.setColor(Color.WHITE);
                float r = 12 * getResources().getDisplayMetrics().density;
                card.setCornerRadii(bottom ? new float[]{r, r, r, r, 0, 0, 0, 0}
                        : new float[]{r, r, r, r, r, r, r, r});
                setBackground(card);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onDismissed() {
        if (destroyOnDismiss && dialog != null) {
            dialog.setContentView(new FrameLayout(getContext()));
            dialog = null;
            removeAllViews();
            created = false;
        }
    }
}
