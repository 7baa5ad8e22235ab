package com.lanlabex.glasscutter.ui.account

/**
 * One membership plan card of TopUpCoinActivity, filled from a MemberType; tradeType is the
 * type sent with the order.
 */
class PriceItem {
    /**
     * The prices are kept as display strings, and no arithmetic is done on them here.
     */
    var price: String? = null
    var priceLittle: String? = null
    var primePrice: String? = null
    var description: String? = null
    var vipType: String? = null
    var setName: String? = null
    var tradeType: Int = 0
    var stockLimitCount: Int = 0
    var requireLimitCount: Int = 0
    var expireTime: Int = 0
    var stockLimitTypes: Int = 0
    var requireLimitTypes: Int = 0
    /**
     * Marks the card the user has chosen.
     */
    var isSelected: Boolean = false
}
