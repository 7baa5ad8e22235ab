/*
 * Lists CutProgress items in the glass_cut_solution row layout and adds nothing to DataAdapter's
 * behavior.
 */
package com.lanlabex.glasscutter.ui.glass

import android.content.Context
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.netservice.glass.CutProgress
import com.lanlabex.glasscutter.ui.databinding.DataAdapter

class GlassCutProjectAdapter(context: Context) :
    DataAdapter<CutProgress>(context, R.layout.glass_cut_solution)
