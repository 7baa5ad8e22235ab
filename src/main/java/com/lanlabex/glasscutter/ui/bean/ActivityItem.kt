package com.lanlabex.glasscutter.ui.bean

import android.view.View

/**
 * An activity card of the account home, such as the daily sign-in.
 */
class ActivityItem {
    var title: String? = null
    var description: String? = null
    /**
     * start and end are longs.
     */
    var start: Long = 0
    var end: Long = 0
    var coins: Int = 0
    var button: String = ""
    var isEnabled: Boolean = true

    /**
     * The listener is transient, so serializers that honour the modifier leave it out.
     */
    @Transient
    var clickListener: View.OnClickListener? = null
}
