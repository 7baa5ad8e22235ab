/*
 * Provides a generic RecyclerView adapter that inflates one fixed layout for every row and binds
 * it with data binding. Each binding is passed with its item to the subclass's onBindItem. Click
 * and long-click listeners are optional public properties. They are attached only when a row is
 * bound, so rows that are already bound don't pick up a listener assigned later until they rebind.
 */
package com.lanlabex.glasscutter.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class QhRecycleAdapter<ItemType, BindingType : ViewDataBinding>(
    var items: List<ItemType>,
    val layout: Int
) : RecyclerView.Adapter<QhRecycleAdapter.QhRecyclerViewHolder<BindingType>>() {

    var onItemClick: IOnItemClickListener<ItemType>? = null
    var onItemLongClick: IOnItemLongClickListener<ItemType>? = null


    class QhRecyclerViewHolder<B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * bind returns null if the view's layout is not a data binding layout; onBindViewHolder
         * then leaves that row unbound.
         */
        val binding = DataBindingUtil.bind<B>(view)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QhRecyclerViewHolder<BindingType> {
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return QhRecyclerViewHolder(view)
    }

    abstract fun onBindItem(binding: BindingType, item: ItemType, position: Int)

    override fun onBindViewHolder(holder: QhRecyclerViewHolder<BindingType>, position: Int) {
        holder.binding?.let {
            onBindItem(it, items[position],position)
            //点击事件
            onItemClick?.let { listener ->
                holder.itemView.setOnClickListener { v ->
                    listener.onClick(v, items[position], position)
                }
            }
            //长按事件
            onItemLongClick?.let { listener ->
                holder.itemView.setOnLongClickListener { v ->
                    listener.onLongClick(v, items[position], position)
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return@setOnLongClickListener true
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    interface IOnItemClickListener<T>{
        fun onClick(view: View, item: T, position: Int)
    }

    interface IOnItemLongClickListener<T>{
        fun onLongClick(view: View, item: T, position: Int)
    }


    companion object{
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun loadImage(view: ImageView, imageUrl: String ) {
        }
    }
}
