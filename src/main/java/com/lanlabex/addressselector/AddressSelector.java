/*
 * A three-level picker built in code: a row of three tab TextViews above a ListView that shows the
 * names of whatever entries the caller last passed to setCities. Picking a list entry writes its
 * name on the current tab, opens the next tab and reports the entry with the tab it was picked on.
 * Tapping a tab only moves the highlight and informs the tab listener. The list keeps its entries
 * until setCities is called again.
 */
package com.lanlabex.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level picker (省 / 市 / 区): a row of tabs over a list. The caller fills the list of the
 * current level with setCities; picking an entry names its tab and moves to the next one.
 */
public class AddressSelector extends LinearLayout {
    public interface OnItemClickListener {
        void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    public static class Tab {
        private final int index;
        final TextView textView;

        Tab(int index, TextView textView) {
            this.index = index;
            this.textView = textView;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Number of levels and tabs; the last tab index is TAB_AMOUNT - 1.
     */
    private static final int TAB_AMOUNT = 3;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<CityInterface> cities = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    /**
     * Index of the highlighted tab; a list pick applies to this tab.
     */
    private int current = 0;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < TAB_AMOUNT; i++) {
            TextView text = new TextView(context);
            text.setPadding(30, 24, 30, 24);
            text.setGravity(Gravity.CENTER);
            Tab tab = new Tab(i, text);
            // Each lambda captures its own Tab, so a tap reports the tab that was tapped.
            text.setOnClickListener(v -> selectTab(tab));
            tabs.add(tab);
            tabRow.addView(text);
        }
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // current is read before showTab changes it. For example, a pick on tab 0 names tab 0,
            // opens tab 1 and still reports 0. On tab 2 there is no next tab, so the picked name
            // stays on it.
            int tabPosition = current;
            // position indexes cities because setCities fills cities and the adapter in the same
            // order.
            CityInterface city = cities.get(position);
            tabs.get(tabPosition).textView.setText(city.getCityName());
            if (tabPosition < TAB_AMOUNT - 1) showTab(tabPosition + 1);
            if (onItemClickListener != null) onItemClickListener.itemClick(this, city, tabPosition);
        });
        // The list is 360 dp high, converted to pixels with the screen density.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (360 * getResources().getDisplayMetrics().density)));
        // Starts on the first level, so only tab 0 shows.
        showTab(0);
    }

    /** Makes tab index the current one, titled "请选择", and hides the tabs after it. */
    private void showTab(int index) {
        // Tabs after index are hidden, and only tab index is red. Tabs before it stay visible with
        // their picked names.
        current = index;
        tabs.get(index).textView.setText("请选择");
        for (Tab tab : tabs) {
            tab.textView.setVisibility(tab.index <= index ? View.VISIBLE : View.GONE);
            tab.textView.setTextColor(tab.index == index ? Color.RED : Color.BLACK);
        }
    }

    private void selectTab(Tab tab) {
        // Tapping the highlighted tab changes nothing and only reports a reselect.
        if (tab.index == current) {
            if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(this, tab);
            return;
        }
        // Only current and the colours change here. Tab texts, visibility and the list's entries
        // stay as they were.
        current = tab.index;
        for (Tab each : tabs) each.textView.setTextColor(each.index == current ? Color.RED : Color.BLACK);
        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(this, tab);
    }

    public void setCities(ArrayList<CityInterface> cities) {
        // The entries are copied, so later changes to the caller's list don't reach the picker.
        // The adapter is rebuilt from the same entries in the same order.
        this.cities.clear();
        this.cities.addAll(cities);
        adapter.clear();
        for (CityInterface city : cities) adapter.add(city.getCityName());
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }
}
