/*
 * Shows a read-only summary of the global user account in a dialog shown before recognition
 * starts, and hands the continue action to whatever listener the caller sets. The binding gets
 * both the account and this dialog, so the layout can read the values and reach the dialog.
 */
package com.lanlabex.glasscutter.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View

import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.databinding.DialogScanCheckBinding
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.views.IClickListener

 class ScanCheckDialog(context: Context) : AlertDialog(context) {

    /**
     * The binding is first used in init, so the layout is inflated while the dialog is being
     * constructed.
     */
    private val binding by lazy { DialogScanCheckBinding.inflate(layoutInflater) }

    init {
        setView(binding.root)
        setIcon(R.drawable.ic_ocr)
        setTitle("准备识别")

        binding.userAccount = UserAccount.global
        binding.dialog = this

        // Clearing the key listeners stops typing in these fields while they still show the bound
        // values.
        binding.userType.keyListener = null
        binding.Coins.keyListener = null
        binding.CalcTime.keyListener = null

    }

    var onContinueClick: IClickListener? = null
    //继续识别
     fun continueDo(view: View) {
        // If no listener has been set, the tap does nothing.
        onContinueClick?.onClick(view)
    }


 }
