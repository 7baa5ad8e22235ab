/*
 * Mirrors the account fields the server returns, with a companion that keeps one shared instance
 * for the whole process.
 */
package com.lanlabex.glasscutter.netservice.bean

/**
 * The logged-in user's account as the server sends it; global holds the last one fetched.
 */
class UserAccount {
    var phoneNumber: String = ""
    var countryCode: String = ""
    var userName: String? = null
    var companyName: String? = null
    var address: String? = null
    var detailAddress: String? = null
    var introduce: String? = null
    var avatarPath: String? = null
    var userTypeName: String? = null
    var expireTimeText: String? = null
    var userType: Int = 0
    var coins: Int = 0
    var image: Int = 0
    var stockLimitCount: Int = 0
    var stockLimitTypes: Int = 0
    var requireLimitCount: Int = 0
    var requireLimitTypes: Int = 0

    companion object {
        /**
         * Starts null; setGlobal replaces it and setGlobal(null) clears it, so readers of global
         * must handle null.
         */
        private var current: UserAccount? = null

        @JvmStatic
        val global: UserAccount?
            get() = current

        @JvmStatic
        fun setGlobal(userAccount: UserAccount?) {
            current = userAccount
        }
    }
}
