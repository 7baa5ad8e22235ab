/*
 * Lists the requirement lists through GlassListItemsAdapter and lets the user add one. A popup
 * menu switches the rows into an operation mode: rename, edit, delete or copy. setOperate is the
 * one place the mode changes: it stores the mode on the adapter, shows the clear button only
 * outside None, and redraws the rows.
 */
package com.lanlabex.glasscutter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.adapter.GlassListItemsAdapter
import com.lanlabex.glasscutter.databinding.FragmentCutBinding
import com.lanlabex.glasscutter.ui.dialog.InputDialog

/**
 * 需求页：需求清单列表（勾选的清单参与切割），添加清单，以及重命名/编辑/删除/复制模式
 */
class RequireFragment : BaseFragment() {
    private lateinit var binding: FragmentCutBinding
    private lateinit var glassListItemsAdapter: GlassListItemsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCutBinding.inflate(inflater, container, false)
        glassListItemsAdapter = GlassListItemsAdapter(requireContext())
        binding.requireList.adapter = glassListItemsAdapter
        binding.addRequire.setOnClickListener {
            // The new list is inserted into the database first, then placed at index 0 of the
            // adapter so it shows at the top, where the list scrolls.
            InputDialog(requireContext(), getString(R.string.require_list)) { glassListItem ->
                glassListItem.insert()
                glassListItemsAdapter.add(0, glassListItem)
                glassListItemsAdapter.notifyDataSetChanged()
                binding.requireList.smoothScrollToPosition(0)
            }.show()
        }
        // 每种操作对应一个模式，行内只显示该模式的按钮；"完成"回到无操作
        binding.requireIcon.setOnClickListener { v ->
            val popupMenu = PopupMenu(requireContext(), v)
            // A menu item's id is its index in this list, so the click handler maps the item
            // straight back to its mode.
            val operates = listOf(
                GlassListItemsAdapter.Operate.Rename to R.string.rename,
                GlassListItemsAdapter.Operate.Edit to R.string.edit,
                GlassListItemsAdapter.Operate.Delete to R.string.delete,
                GlassListItemsAdapter.Operate.Copy to R.string.copy
            )
            operates.forEachIndexed { i, (_, title) -> popupMenu.menu.add(0, i, i, title) }
            popupMenu.setOnMenuItemClickListener { item ->
                setOperate(operates[item.itemId].first)
                true
            }
            popupMenu.show()
        }
        binding.clear.setOnClickListener { setOperate(GlassListItemsAdapter.Operate.None) }
        return binding.root
    }

    /**
     * The adapter reads operate while drawing rows, so notifyDataSetChanged is needed for the new
     * mode to appear.
     */
    private fun setOperate(operate: GlassListItemsAdapter.Operate) {
        glassListItemsAdapter.operate = operate
        binding.clear.visibility =
            if (operate == GlassListItemsAdapter.Operate.None) View.GONE else View.VISIBLE
        glassListItemsAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // 从清单编辑返回后刷新块数
        glassListItemsAdapter.notifyDataSetChanged()
    }
}
