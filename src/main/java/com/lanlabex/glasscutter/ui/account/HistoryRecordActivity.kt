/*
 * Lists saved cutting solutions in a two-line system row layout and opens one on tap. The whole
 * table is loaded once in onCreate, from offset 0 with the total count as the limit, into a
 * DataAdapter whose operator writes each title and formatted time.
 */
package com.lanlabex.glasscutter.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanlabex.commonlib.activity.BaseAppCompatActivity
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.database.GlassCutSolutionItem
import com.lanlabex.glasscutter.databinding.ActivityCutHistoryBinding
import com.lanlabex.glasscutter.ui.databinding.DataAdapter
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator

/**
 * Cut history (设置 → 历史记录): the stored solutions of this account, newest first, by title and
 * time; a row opens CutHistoryActivity.
 */
class HistoryRecordActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityCutHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCutHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar(binding.toolbar.toolbar, getString(R.string.cut_history))

        val adapter = DataAdapter(this, android.R.layout.simple_list_item_2, object : IDataAdapterLayoutOperator<GlassCutSolutionItem> {
            // Empty because onSetData looks up text1 and text2 itself on every call.
            override fun onGetData(view: View, position: Int) {}

            override fun onSetData(position: Int, data: GlassCutSolutionItem, view: View, adapter: DataAdapter<GlassCutSolutionItem>) {
                view.findViewById<TextView>(android.R.id.text1).text = data.getTitle(30)
                view.findViewById<TextView>(android.R.id.text2).text = Utils.formatTime(data.time, "yyyy-MM-dd HH:mm:ss")
            }
        })
        // Loaded once only; rows saved after this screen opens appear only when it is created
        // again.
        adapter.addAll(GlassCutSolutionItem.getAll(0, GlassCutSolutionItem.getCount()))
        binding.glassListItemsView.adapter = adapter
        // The list has no header, so position maps straight to the adapter item, whose database id
        // goes out as the "id" extra.
        binding.glassListItemsView.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, CutHistoryActivity::class.java).putExtra("id", adapter.getItem(position).id))
        }
    }
}
