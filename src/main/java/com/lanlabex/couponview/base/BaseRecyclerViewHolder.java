package com.lanlabex.couponview.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @param <T> 与 BaseRecyclerViewAdapter 泛型类型一致
 * @param <D> 绑定的 ViewDataBinding
 *            列表的基础 RecyclerView.ViewHolder
 */
public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private D mBinding;

    /**
     * @param parent           RecyclerView
     * @param ItemLayoutResIDs 需要加载的布局
     */
    public BaseRecyclerViewHolder(ViewGroup parent, int ItemLayoutResIDs) {
        // Inflated against parent for its layout params but not attached; RecyclerView attaches
        // item views itself.
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ItemLayoutResIDs, parent, false).getRoot());
        // Reads back the binding that the inflate above attached to the root view.
        mBinding = DataBindingUtil.getBinding(itemView);
    }

    /**
     * @param t        数据
     * @param position 列表位置
     */
    void onBaseBindViewHolder(T t, int position) {
        onBindViewHolder(t, position);
        // Applies bindings now rather than on the next frame, so the row holds its values before
        // it is measured.
        mBinding.executePendingBindings();
    }

    /**
     * @param t        数据
     * @param position 列表位置
     */
    public abstract void onBindViewHolder(T t, int position);

    public D getBinding() {
        return mBinding;
    }
}
