/*
 * Base RecyclerView adapter that owns an in-memory list and pairs most list edits with the
 * matching notify call, so RecyclerView redraws only the rows that changed. remove(T) and
 * removeAll change the list without notifying, as does any edit made through the list that
 * getDataList returns. Binding is handed to BaseRecyclerViewHolder, and each bind attaches a click
 * handler that reports the item to the registered OnItemClickListener.
 */
package com.lanlabex.couponview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 类型需与对应的 BaseRecyclerViewHolder 泛型一致
 *            列表的基础适配器
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> mDataList = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    /**
     * 为Item添加点击事件
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 删除对应数据，前端无反映
     */
    public void remove(T user) {
        mDataList.remove(user);
    }

    public void removeAll(List<T> list) {
        mDataList.removeAll(list);
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 重新刷一遍
     */
    public void refresh(List<T> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 在指定位置插入数据
     */
    public void add(int location, T u) {
        // location must lie in 0..size, or List.add throws IndexOutOfBoundsException before any
        // notify runs.
        mDataList.add(location, u);
        notifyItemInserted(location);
    }

    public void add(T u) {
        add(mDataList.size(), u);
    }

    /**
     * 在指定位置插入一组数据
     */
    public void addAll(int location, List<T> dataList) {
        mDataList.addAll(location, dataList);
        notifyItemRangeInserted(location, dataList.size());
    }

    /**
     * 在集合尾部添加一组数据
     */
    public void addAll(List<T> dataList) {
        addAll(mDataList.size(), dataList);
    }

    /**
     * 把 p1 位置移到 p2 位置
     */
    public void move(int p1, int p2) {
        // p2 indexes the list after p1 has been taken out: [A, B, C] with move(0, 2) gives [B, C],
        // then [B, C, A].
        T item = mDataList.remove(p1);
        mDataList.add(p2, item);
        notifyItemMoved(p1, p2);
    }

    /**
     * 在原有位置替换，相当于 item 修改信息
     */
    public void change(int position, T t) {
        // Replacing in place keeps the size, so a single notifyItemChanged is enough.
        mDataList.remove(position);
        mDataList.add(position, t);
        notifyItemChanged(position);
    }

    /**
     * 删除对应position位置的数据
     */
    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 使数据清空
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 绑定数据，并为 item 根视图设置点击事件
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        // The holder binds the item and flushes pending data-binding updates before the click
        // handler is set.
        holder.onBaseBindViewHolder(mDataList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position: inserts, removes and moves shift it after binding.
                int current = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter item, so the click
                // is ignored.
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onClick(mDataList.get(current), current);
                }
            }
        });
    }

}
