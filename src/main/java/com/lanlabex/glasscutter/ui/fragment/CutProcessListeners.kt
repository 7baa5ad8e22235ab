package com.lanlabex.glasscutter.ui.fragment

/**
 * The listeners of the cut page's calculation; each doX calls onX on all of them in the order added.
 */
class CutProcessListeners {
    /**
     * Listeners are only ever added, never removed, so each stays called for as long as this
     * object lives.
     */
    private val listeners = mutableListOf<ICutProcessListener>()

    fun addListener(listener: ICutProcessListener) {
        listeners.add(listener)
    }

    fun doBeforeStart() = listeners.forEach { it.onBeforeStart() }

    fun doAfterStart() = listeners.forEach { it.onAfterStart() }

    fun doAfterStop() = listeners.forEach { it.onAfterStop() }

    fun doUpdateResult() = listeners.forEach { it.onUpdateResult() }
}
