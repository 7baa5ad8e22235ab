// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Entry point: a Builder makes confirm, loading and custom popups. */
public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the popup drops its window and content when it closes. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return apply(new ConfirmPopupView(context, title, content, listener));
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return apply(new LoadingPopupView(context, title));
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return apply(popup);
        }

        private <T extends BasePopupView> T apply(T popup) {
            popup.setDestroyOnDismiss(destroyOnDismiss);
            return popup;
        }
    }
}
