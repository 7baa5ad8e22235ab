/*
 * Lists the two values that an RCombine's method field can hold.
 */
package com.lanlabex.glasscutter.ui.glassImage;

public enum RCutMethod {

    CutMethod_HHV,

    CutMethod_HVH
}
