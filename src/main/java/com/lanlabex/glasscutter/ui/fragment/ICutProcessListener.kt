package com.lanlabex.glasscutter.ui.fragment

/**
 * Stages of one cut calculation, as the cut page reports them.
 */
interface ICutProcessListener {
    /**
     * CutProcessListeners calls each stage on every listener in the order the listeners were
     * added.
     */
    fun onBeforeStart()
    fun onAfterStart()
    fun onAfterStop()
    fun onUpdateResult()
}
