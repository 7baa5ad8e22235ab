/*
 * Shows a list of title and value pairs in the fragment's list view. When the view is created, a
 * new CutConfigAdapter is made and set on the list, each entry already in configItemList is added
 * to it, and the list is refreshed. Entries put into configItemList later appear only after the
 * view is created again.
 */
package com.lanlabex.glasscutter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.databinding.FragmentCutConfigBinding
import com.lanlabex.glasscutter.ui.databinding.DataAdapter

class CutConfigFragment : Fragment() {
    private lateinit var binding: FragmentCutConfigBinding
    val configItemList = mutableListOf<CutConfigItem>()
    private lateinit var adapter: CutConfigAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCutConfigBinding.inflate(inflater, container, false)
        binding.listView.run {
            this@CutConfigFragment.adapter = CutConfigAdapter(requireContext())
            // Inside run, the bare adapter is the list view's own property, so this hands the
            // fragment's new adapter to the list.
            this@CutConfigFragment.adapter.also { adapter = it }
        }

        configItemList.forEach {
            add(it)
        }
        update()
        return binding.root
    }

    private fun update() {
        adapter.notifyDataSetChanged()
    }

    private fun add(item: CutConfigItem) {
        adapter.add(item)
    }

    class CutConfigAdapter(context: Context) : DataAdapter<CutConfigItem>(context, R.layout.item_cut_config) {
        override fun getView(position: Int, contentView: View?, parent: ViewGroup?): View {
            // Reuses the recycled row when one is given; otherwise it inflates the adapter's row
            // layout.
            val view = contentView ?: LayoutInflater.from(context).inflate(viewLayout, null)
            val title: TextView = view.findViewById(R.id.title)
            val value: TextView = view.findViewById(R.id.value)
            val item = getItem(position)

            with(title) {
                text = item.title
            }
            with(value) {
                text = item.value
            }

            return view
        }
    }

    class CutConfigItem {
        var title = ""
        var value = ""
    }
}
