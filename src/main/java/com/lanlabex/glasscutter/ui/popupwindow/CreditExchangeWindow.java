/*
 * Popup for exchanging credits. The close button dismisses it, and an amount picker keeps the
 * total equal to the amount times the per-unit credit text. setMaxCredit stores the available
 * balance and displays it.
 */
package com.lanlabex.glasscutter.ui.popupwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlabex.commonlib.popwindow.WnPopupWindow;
import com.lanlabex.commonlib.view.WnAmountView;
import com.lanlabex.glasscutter.R;

public class CreditExchangeWindow extends WnPopupWindow {

    TextView maxCreditView;
    private int maxCredit;

    public CreditExchangeWindow(Activity context) {
        super(context, R.layout.credit_exchange_window);
        ImageView close=findViewById(R.id.close);
        close.setOnClickListener(v->{
            this.dismiss();
        });

        TextView creditAll=findViewById(R.id.creditAll);
        TextView credit=findViewById(R.id.credit);
        maxCreditView=findViewById(R.id.max_credit_view);

        WnAmountView amountView=findViewById(R.id.amountView);
        amountView.setOnAmountChangeListener(new WnAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Re-reads the unit credit from the credit text on each change, so that text must
                // be a plain integer; amount 3 with credit 20 shows 60.
                creditAll.setText(Integer.toString(amount * Integer.parseInt(credit.getText().toString())));
            }
        });


    }

    public int getMaxCredit() {
        return maxCredit;
    }

    public void setMaxCredit(int maxCredit) {
        // Keeps the value for getMaxCredit and updates maxCreditView immediately.
        this.maxCredit = maxCredit;

        maxCreditView.setText(String.format("我可用%d积分",maxCredit));
    }
}
