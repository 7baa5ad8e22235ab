package com.lanlabex.glasscutter.netservice.bean

/**
 * One coin package the server sells (orderType).
 */
class OrderTypeItem {
    /**
     * The numeric fields read 0 when the server leaves them out.
     */
    var type: Int = 0
    var name: String? = null
    var money: Int = 0
    var coins: Int = 0
}
