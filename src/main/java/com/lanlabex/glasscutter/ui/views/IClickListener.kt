/*
 * A single-method click callback; because it is a fun interface, a lambda can implement it.
 */
package com.lanlabex.glasscutter.ui.views

import android.view.View

fun interface IClickListener {
    fun onClick(view: View)
}
