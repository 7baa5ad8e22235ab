/*
 * Declares a single-method callback interface that hands implementers one String code.
 */
package com.lanlabex.yxing.iface

interface OnScancodeListenner {
    fun onBackCode(code: String)
}
