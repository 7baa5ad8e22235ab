/*
 * Shows a pre-calculation summary dialog whose public properties each write straight into their
 * views, turning the text red when a value is out of bounds. Coins, counts, limits and areas are
 * pushed in by the caller; the keep-grain check and kerf size are read back from the views when
 * the cut button fires.
 */
package com.lanlabex.glasscutter.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.databinding.CutCheckDialogBinding

/**
 * Asked before a cut calculation: account type, coins, the stock and requirement piece counts
 * against the membership limits, keep-grain and kerf. "cut" runs the listener of setCutListener.
 */
class CutCheckDialog(context: Context?) : AlertDialog(context) {
    private val binding = CutCheckDialogBinding.inflate(layoutInflater)

    init {
        setView(binding.root)
        setIcon(R.drawable.ic_cut_black_24dp)
        setTitle(R.string.startCalc)
        // Account data and counts are shown, not typed.
        listOf(binding.userType, binding.Coins, binding.CalcTime, binding.stockCount, binding.requireCount).forEach { it.keyListener = null }
        // The time field records when the dialog was built, as 24-hour hours and minutes.
        binding.CalcTime.setText(Utils.formatTime(System.currentTimeMillis(), "HH:mm"))
        binding.cancel.setOnClickListener { cancel() }
    }

    private fun validColor(valid: Boolean) = context.getColor(if (valid) R.color.gray_400 else R.color.red)

    /**
     * Any positive number counts as enough, matching the tip's one-coin charge; 0 or less paints
     * both the count and the tip red.
     */
    var coins = 0
        set(value) {
            field = value
            binding.Coins.setText(value.toString())
            binding.Coins.setTextColor(validColor(value > 0))
            binding.CoinsCutTip.setTextColor(validColor(value > 0))
            binding.CoinsCutTip.text = if (value > 0) "计算将使用1个金币" else "金币不足，请先充值"
        }
    var userType: String? = null
        set(value) {
            field = value
            binding.userType.setText(value)
        }
    var stockCount = ""
        set(value) {
            field = value
            binding.stockCount.setText(value)
        }
    var stockValid = true
        set(value) {
            field = value
            binding.stockCount.setTextColor(validColor(value))
        }
    var stockMaxCount = 0
        set(value) {
            field = value
            binding.stockCountLimit.text = "上限 $value 块"
        }
    // Areas come in mm² and are shown in m².
    var stockArea = "0"
        set(value) {
            field = value
            // value must be a whole-number string or toLong throws; for example "2500000" becomes
            // 2500000 / 1000000 = 2.5 and shows as "块 2.500㎡".
            binding.stockCountUnit.text = String.format("块 %.3f㎡", value.toLong() / 1000000f)
        }
    var requireCount = ""
        set(value) {
            field = value
            binding.requireCount.setText(value)
        }
    var requireValid = true
        set(value) {
            field = value
            binding.requireCount.setTextColor(validColor(value))
        }
    var requireMaxCount = 0
        set(value) {
            field = value
            binding.requireCountLimit.text = "上限 $value 块"
        }
    var requireArea = "0"
        set(value) {
            field = value
            binding.requireCountUnit.text = String.format("块 %.3f㎡", value.toLong() / 1000000f)
        }
    /**
     * No backing field: the checkbox state is the value, so it reflects what the user ticked.
     */
    var keepWenLi: Boolean
        get() = binding.isKeepWenLi.isChecked
        set(value) {
            binding.isKeepWenLi.isChecked = value
        }
    val isKeepWenLi get() = keepWenLi
    var splitSize: Int
        get() = binding.splitSize.text.toString().trim().toIntOrNull() ?: 0
        set(value) {
            binding.splitSize.setText(value.toString())
        }

    fun setCutListener(listener: View.OnClickListener) {
        // Only the listener is attached; pressing cut does not close the dialog unless the
        // listener does.
        binding.cut.setOnClickListener(listener)
    }
}
