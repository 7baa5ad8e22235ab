package com.lanlabex.glasscutter.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * One scope shared by every ViewModel. The SupervisorJob keeps one failed block from cancelling
 * the others.
 */
private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/**
 * Runs a suspending block on the main thread; an exception goes to error instead of crashing.
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.(Throwable) -> Unit = {}
) {
    viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            error(e)
        }
    }
}
