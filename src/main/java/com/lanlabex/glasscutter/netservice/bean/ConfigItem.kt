package com.lanlabex.glasscutter.netservice.bean

/**
 * One server setting, such as the advert line.
 */
class ConfigItem {
    /**
     * Both fields stay null when the server leaves them out.
     */
    var key: String? = null
    var value: String? = null
}
