/*
 * Wraps an optional lambda as a TimerTask; a null lambda makes run do nothing.
 */
package com.lanlabex.glasscutter.viewModel

import java.util.TimerTask

class MyTimerTask(val call: (() -> Unit)?) : TimerTask() {
    override fun run() {
        call?.invoke()
    }
}
