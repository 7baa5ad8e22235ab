/*
 * Shows one sheet's cuts as a list built in code, with no layout file. The adapter and tap
 * listener come from the caller, so each new view binds to the caller's data and its taps go back
 * to the caller.
 */
package com.lanlabex.glasscutter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.lanlabex.glasscutter.netservice.glass.CutStep
import com.lanlabex.glasscutter.ui.databinding.DataAdapter

/**
 * The "steps" tab of one sheet: the list of its cuts; a tap goes to onItemClick.
 */
class GlassCutStepFragment(
    private val adapter: DataAdapter<CutStep>,
    private val onItemClick: AdapterView.OnItemClickListener
) : Fragment() {
    /**
     * Each call makes a new ListView on the same adapter, so the list follows the adapter's data
     * after the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ListView(requireContext()).also {
            it.adapter = adapter
            it.onItemClickListener = onItemClick
        }
    }
}
