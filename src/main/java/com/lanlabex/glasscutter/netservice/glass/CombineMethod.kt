/*
 * Decides whether the second child sits right of the first or below it.
 */
package com.lanlabex.glasscutter.netservice.glass

enum class CombineMethod{
    TopBottomMethod,
    LeftRightMethod
}
