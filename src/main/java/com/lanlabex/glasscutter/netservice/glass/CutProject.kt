/*
 * A whole cutting job: a timestamp, a per-glass progress list, and the split size and isKeepWenLi
 * flag for the job.
 */
package com.lanlabex.glasscutter.netservice.glass

class CutProject {
    var timestamp = 0L
    var cutProgressList = mutableListOf<CutProgress>()
    var splitSize:Int = 0
    var isKeepWenLi:Boolean = false
    override fun toString(): String {
        return "CutProject(timestamp=$timestamp, cutProgressList=$cutProgressList)"
    }
}
