/*
 * Payment popup that shows the amount and a list of payment methods, tracks which one is selected,
 * and dispatches to the listener when the pay button is tapped. The selection lives in the
 * payMethod field. Each list item's click handler sets that field and swaps the select icons. The
 * pay handler reads payMethod to choose the listener call.
 */
package com.lanlabex.commonlib.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlabex.commonlib.R;
import com.lanlabex.commonlib.adapter.ListItem;
import com.lanlabex.commonlib.adapter.SimpleItemAdapter;

public class PayPopWindow extends WnPopupWindow {
    /**
     * Each value maps to exactly one IPayMethodListener method in the pay button's switch.
     */
    public enum PayMethod {
        AliPay, WxPay, CloudFlashPay, PayPalPay
    }


    public interface IPayMethodListener {
        void wxPay();

        void aliPay();

        void cloudFlashPay();

        void payPalPay();
    }


    /**
     * Starts as AliPay, matching the first item, which is added with the selected icon.
     */
    private PayMethod payMethod = PayMethod.AliPay;

    public PayPopWindow(Activity activity, String money, float applyMoney, IPayMethodListener listener) {
        super(activity, R.layout.pay_method_select);
        ListView payMethodsListView = findViewById(R.id.payMethodsListView);
        TextView pay = findViewById(R.id.pay);
        TextView textView = findViewById(R.id.money);
        textView.setText(money);
        SimpleItemAdapter payMethodsAdapter = new SimpleItemAdapter(activity);
        payMethodsListView.setAdapter(payMethodsAdapter);
        // Radio-style selection: every item's icon is cleared, then the item at index 0 is marked,
        // and notifyDataSetChanged redraws the list. The hard-coded index means items must stay in
        // this add order.
        payMethodsAdapter.add(new ListItem(R.drawable.ic_alipay2, "支付宝支付", "", R.drawable.ic_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payMethodsAdapter.getAllItems().forEach(item -> item.setDetailIcon(R.drawable.ic_unselect));
                ((ListItem) payMethodsAdapter.getItem(0)).setDetailIcon(R.drawable.ic_select);
                payMethod = PayMethod.AliPay;
                payMethodsAdapter.notifyDataSetChanged();
            }
        }));
        // Starts unselected, and its handler marks index 1, so this item has to be added second.
        payMethodsAdapter.add(new ListItem(R.drawable.ic_weixin_pay, "微信支付", "", R.drawable.ic_unselect, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payMethodsAdapter.getAllItems().forEach(item -> item.setDetailIcon(R.drawable.ic_unselect));
                ((ListItem) payMethodsAdapter.getItem(1)).setDetailIcon(R.drawable.ic_select);
                payMethod = PayMethod.WxPay;
                payMethodsAdapter.notifyDataSetChanged();
            }
        }));
        // Must come after the adds, because getItem(0) only exists once the Alipay item is in the
        // adapter.
        payMethodsAdapter.getItem(0).setRecommend(true);

        pay.setOnClickListener(view -> {
            // Dismisses first, so the popup closes whatever the listener does, and a null listener
            // just closes it.
            dismiss();
            if (listener != null) {
                switch (payMethod) {
                    case WxPay:
                        listener.wxPay();
                        break;
                    case AliPay:
                        listener.aliPay();
                        break;
                    case CloudFlashPay:
                        listener.cloudFlashPay();
                        break;
                    case PayPalPay:
                        listener.payPalPay();
                        break;
                }
            }
        });

        setAnimationStyle(R.style.PopupAnimation);
    }
}
