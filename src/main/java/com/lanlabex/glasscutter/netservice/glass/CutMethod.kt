/*
 * The cut order that decides how the offcuts beside a placement are shaped.
 */
package com.lanlabex.glasscutter.netservice.glass

enum class CutMethod{
    HVMethod,
    VHMethod
}
