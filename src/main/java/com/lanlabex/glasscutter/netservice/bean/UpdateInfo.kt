/*
 * Holds the newest version's code, name, content and download address, each null until parsed;
 * toString omits content.
 */
package com.lanlabex.glasscutter.netservice.bean

/**
 * The newest version the server offers.
 */
class UpdateInfo {
    var versionCode: Int? = null
    var versionName: String? = null
    var content: String? = null
    var apkUrl: String? = null

    override fun toString() = "UpdateInfo(versionCode=$versionCode, versionName=$versionName, apkUrl=$apkUrl)"
}
