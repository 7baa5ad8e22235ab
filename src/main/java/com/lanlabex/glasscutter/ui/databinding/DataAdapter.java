/*
 * Holds items in a plain list and serves them to an AdapterView: getView recycles or inflates a
 * row, then hands it to the operator, which first looks up child views and then fills them from
 * the item at that position. Row ids are simply positions.
 */
package com.lanlabex.glasscutter.ui.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of one type, each row inflated from viewLayout and filled by the
 * operator (or by a subclass that overrides getView).
 */
public class DataAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int viewLayout;
    protected List<T> items = new ArrayList<>();
    private final IDataAdapterLayoutOperator<T> operator;

    public DataAdapter(Context context, int viewLayout, IDataAdapterLayoutOperator<T> operator) {
        this.context = context;
        this.viewLayout = viewLayout;
        this.operator = operator;
    }

    public DataAdapter(Context context, int viewLayout) {
        this(context, viewLayout, null);
    }

    /**
     * Returns the live list, not a copy; changes through it act on the adapter directly.
     */
    public List<T> getAllItems() {
        return items;
    }

    /**
     * None of these calls notify the view; once the adapter is attached, callers call
     * notifyDataSetChanged to show changes.
     */
    public void add(T item) {
        items.add(item);
    }

    public void add(int position, T item) {
        items.add(position, item);
    }

    public void addAll(List<T> list) {
        items.addAll(list);
    }

    public void delete(T item) {
        // Removes the first element equal to item, by equals; absent items leave the list
        // unchanged.
        items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The recycled row, or a new one inflated from viewLayout.
     */
    public View getView(View convertView) {
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(viewLayout, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no operator, rows come back as the bare inflated layout.
        View view = getView(convertView);
        if (operator != null) {
            operator.onGetData(view, position);
            operator.onSetData(position, items.get(position), view, this);
        }
        return view;
    }
}
