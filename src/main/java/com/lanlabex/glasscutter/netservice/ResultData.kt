package com.lanlabex.glasscutter.netservice

/**
 * The server's answer: flag tells success, msg the reason, data the payload.
 */
class ResultData<T> {
    /**
     * flag is false by default, so a reply without a flag counts as a failure.
     */
    var flag: Boolean = false
    var msg: String = ""
    var data: T? = null
}
