/*
 * Shows a daily sign-in reward page with two demo displays: a row of reward items in a grid and a
 * calendar with marked days. onCreate inflates the view binding, sets the toolbar and status bar,
 * and builds the grid adapter and its row binder. It then fills the adapter with fixed SignInItem
 * values and adds ten marked days to the calendar. No data is loaded from outside the class, so
 * what appears is fixed by the values written in onCreate.
 */
package com.lanlabex.glasscutter.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.commonlib.view.WnIPhoneCheckBox;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.databinding.ActivitySignInBinding;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

import java.util.HashMap;
import java.util.Map;

public class SignInActivity extends BaseAppCompatActivity {
    /**
     * Assigned in onCreate before any view access; every widget used below is reached through this
     * binding.
     */
    ActivitySignInBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolBar(binding.toolbar.toolbar, "签到有礼", -1);

        setStatusBarColor(Color.WHITE);



        // The month-change callback only writes the new year and month to the log; the page itself
        // is not updated.
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Log.i("Calendar", String.format("======================================Year:%d, %d", year, month));
            }
        });

        // The row binder keeps the three views found by onGetData in its own fields, and onSetData
        // then writes to those fields, so each onSetData call acts on the views from the most
        // recent onGetData lookup.
        DataAdapter<SignInItem> signInItemDataAdapter = new DataAdapter<>(this, R.layout.sign_in_item, new IDataAdapterLayoutOperator<>() {
            TextView credit, date;
            ImageView icon;
            @Override
            public void onGetData(View view, int position) {
                credit = view.findViewById(R.id.credit);
                date = view.findViewById(R.id.date);
                icon = view.findViewById(R.id.icon);
            }

            @Override
            public void onSetData(int position, SignInItem data, View view, DataAdapter<SignInItem> dataAdapter) {
                // The credit is shown with a leading plus sign, for example a credit of 2 is
                // displayed as "+2".
                credit.setText(String.format("+%d", data.getCredit()));
                date.setText(data.getDate());
                // Signed items get the coloured credit icon and unsigned ones the gray variant, so
                // the icon alone tells the two states apart.
                if(data.isSigned())
                    icon.setImageResource(R.drawable.ic_credit);
                else
                    icon.setImageResource(R.drawable.ic_credit_gray3);
            }
        });
        binding.signCheck.setOnStatusChangedListener(new WnIPhoneCheckBox.IOnStatusChangedListener() {
            @Override
            public void onStatusChanged(boolean on) {

            }
        });
        binding.signInGridView.setGoldStart(0);
        binding.signInGridView.setGoldEnd(1);
        binding.signInGridView.setAdapter(signInItemDataAdapter);
        // Seven fixed items are added in display order: the first two are signed and worth 1
        // credit, the other five are unsigned and worth 2.
        signInItemDataAdapter.add(new SignInItem(1, "昨日", true));
        signInItemDataAdapter.add(new SignInItem(1, "今日",  true));
        signInItemDataAdapter.add(new SignInItem(2,"明日",  false));
        signInItemDataAdapter.add(new SignInItem(2, "09.15",  false));
        signInItemDataAdapter.add(new SignInItem(2,"09.16", false));
        signInItemDataAdapter.add(new SignInItem(2, "09.17", false));
        signInItemDataAdapter.add(new SignInItem(2, "09.18", false));

        Map<String, Calendar> map = new HashMap<>();
        // Each pass marks one day, with i from 0 to 9 giving days 5 through 14 of the same month
        // and year, each with the same scheme text and gold colour.
        for (int i = 0; i < 10; i++) {
            // 添加已签到标记
            Calendar calendar = new Calendar();
            calendar.setDay(5+i);
            calendar.setMonth(9);
            calendar.setYear(2021);
            calendar.setScheme("签");
            calendar.setSchemeColor(getColor(R.color.gold));
            binding.calendarView.addSchemeDate(calendar);
        }
        // The same gold colour is passed for all three scheme colour arguments, matching the
        // per-day colour set in the loop.
        binding.calendarView.setSchemeColor(getColor(R.color.gold), getColor(R.color.gold), getColor(R.color.gold));
    }

    /**
     * Plain holder for one grid cell: credit amount, display label and signed flag, read by the
     * row binder in onSetData.
     */
    static class SignInItem {
        private int credit; // 金币数量

        private String date; // 签到的日期, 如“09.17” 或“昨日”、“今日”、“明日”

        private boolean signed; // 是否已经签到

        public SignInItem(int credit, String date, boolean signed) {
            this.credit = credit;
            this.date = date;
            this.signed = signed;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public boolean isSigned() {
            return signed;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

}
