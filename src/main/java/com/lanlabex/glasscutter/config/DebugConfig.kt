/*
 * Holds two debug flags, both fixed false, exposed to Java as statics.
 */
package com.lanlabex.glasscutter.config

object DebugConfig {
    @JvmStatic
    val inAdmin = false
    /**
     * 邀请功能是否开启
     */
    @JvmStatic
    val IsInviteAvailable = false
}
