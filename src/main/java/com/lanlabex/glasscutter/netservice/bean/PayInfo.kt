/*
 * A process-wide holder for the current payment's out-trade number.
 */
package com.lanlabex.glasscutter.netservice.bean

object PayInfo{
    @JvmStatic
    var outTradeNo:String = ""

}
