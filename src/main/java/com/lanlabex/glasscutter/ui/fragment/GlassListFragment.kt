package com.lanlabex.glasscutter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.lanlabex.glasscutter.ui.glass.GlassPiece
import com.lanlabex.glasscutter.ui.databinding.DataAdapter

/**
 * A tab listing glass pieces (output, leftovers or waste of one sheet); a tap goes to onItemClick
 * when there is one.
 */
class GlassListFragment(
    private val adapter: DataAdapter<GlassPiece>,
    private val onItemClick: AdapterView.OnItemClickListener?
) : Fragment() {
    /**
     * A null onItemClick leaves the rows without an item click. Each view creation wraps the same
     * adapter in a new ListView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ListView(requireContext()).also {
            it.adapter = adapter
            it.onItemClickListener = onItemClick
        }
    }
}
