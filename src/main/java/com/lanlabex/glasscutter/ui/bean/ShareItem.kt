/*
 * Data holder for one share entry: icon resource, label and optional click callback.
 */
package com.lanlabex.glasscutter.ui.bean

open class ShareItem(val icon: Int, val text: String, val callBack: IClickListener? = null){

    fun interface IClickListener{
        fun onClick()
    }

}
