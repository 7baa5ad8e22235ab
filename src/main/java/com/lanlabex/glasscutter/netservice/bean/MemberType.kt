/*
 * A network bean describing one membership plan: duration, price, coin and limit counts, and an
 * image code. Its companion converts that image code into a drawable resource. The constants it
 * matches come from the config MemberType, not from this bean class.
 */
package com.lanlabex.glasscutter.netservice.bean

import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.MemberType.ExtraYearVIP_Member
import com.lanlabex.glasscutter.config.MemberType.Normal_Member
import com.lanlabex.glasscutter.config.MemberType.VIP_Member
import com.lanlabex.glasscutter.config.MemberType.YearVIP_Member

class MemberType {
    var id :Long? = null
    var type: Int = 0
    var name: String? = null
    var days :Int = 0
    var money :Int = 0
    var primeCost :Int = 0
    var coins :Int = 0
    var stockLimitCount: Int=0
    var requireLimitCount: Int=0
    var stockLimitTypes: Int=0
    var requireLimitTypes: Int=0
    var setName :String? = null
    var isValid :Int = 0
    var image :Int = 0

    companion object {
        /**
         * Any code outside the four known member constants falls back to the normal-member
         * drawable, so an image is always returned.
         */
        fun getImageResource(imageType: Int): Int {
            return when (imageType) {
                Normal_Member -> R.drawable.ic_normal_member
                VIP_Member -> R.drawable.ic_vip_member
                YearVIP_Member -> R.drawable.ic_year_vip_member
                ExtraYearVIP_Member -> R.drawable.ic_extra_year_vip_member
                else -> {
                    R.drawable.ic_normal_member
                }
            }
        }
    }

}
