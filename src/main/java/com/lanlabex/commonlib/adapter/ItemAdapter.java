/*
 * Backs a list widget with a mutable list and hands row binding to an optional
 * IItemAdapterLayoutOperator. The list methods change items directly and never call
 * notifyDataSetChanged, so callers must notify after edits for the view to refresh. getView reuses
 * convertView or inflates the item layout. It then calls the operator's onGetData before onSetData
 * on the same row view, which lets an operator cache the views it finds in its own fields between
 * the two calls.
 */
package com.lanlabex.commonlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter 封装版,数据类型使用泛型表示
 */
public class ItemAdapter<Type> extends BaseAdapter {

  protected final Context context;
  protected List<Type> items = new ArrayList<>();
  protected final int viewLayout;
  /**
   * May be null; with no operator, getView returns the bare inflated layout.
   */
  private final IItemAdapterLayoutOperator<Type> iDataAdapter;

  public ItemAdapter(Context context,
                     int itemLayout,
                     IItemAdapterLayoutOperator<Type> iDataAdapter) {
    this.context = context;
    this.viewLayout = itemLayout;
    this.iDataAdapter = iDataAdapter;
  }

  public ItemAdapter(Context context, int itemLayout) {
    this(context, itemLayout, null);
  }

  public IItemAdapterLayoutOperator<Type> getDataAdapterLayoutOperator() {
    return iDataAdapter;
  }

  /**
   * @param type:列表泛型数据类型对象
   * @return:返回当前数据集合是否包含该对象
   */
  public boolean contains(Type type) {
    return items.contains(type);
  }

  /**
   * 返回所有的item
   */
  public List<Type> getAllItems() {
    return this.items;
  }

  /**
   * 添加一个item
   */
  public void add(Type type) {
    items.add(type);
  }

  /**
   * 添加一个item
   */
  public void add(int position, Type type) {
    items.add(position, type);
  }

  /**
   * @param type :列表泛型数据类型对象
   * @return :返回该对象的索引
   */
  public int indexOf(Type type) {
    return items.indexOf(type);
  }

  /**
   * 更新一个item
   */
  public void set(int index, Type type) {
    items.set(index, type);
  }

  /**
   * 清空数据
   */
  public void clear() {
    items.clear();
  }

  /**
   * 添加所有
   */
  public void addAll(List<Type> psis) {
    items.addAll(psis);
  }

  /**
   * 根据索引删除选择的item
   *
   * @param position:索引值
   */
  public void delete(int position) {
    items.remove(position);
  }

  /**
   * 根据对象删除item
   *
   * @param type:列表泛型数据类型对象
   */
  public void delete(Type type) {
    items.remove(type);
  }

  /**
   * @return 返回item个数
   */
  @Override
  public int getCount() {
    return items.size();
  }

  /**
   * @param position:索引
   * @return 获取索引index的item
   */
  @Override
  public Type getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they shift when items are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(viewLayout, null);
    }

    //数据加载过程
    if (iDataAdapter != null) {
      iDataAdapter.onGetData(view, position);

      try {
        // An empty list skips binding entirely. A position past the end is caught below and
        // logged, and the row is returned unfilled.
        if (items.size() > 0) {
          Type type = items.get(position);
          iDataAdapter.onSetData(position, type, view, this);
        }
      } catch (IndexOutOfBoundsException e) {
        e.printStackTrace();
      }
    }

    return view;
  }


}
