/*
 * Glass colors; Glass stores their ordinal, so constant order matters.
 */
package com.lanlabex.glasscutter.ui.glass;

/**
 * 玻璃的颜色
 */
public enum GlassColor {
    Green,
    White,
    Blue
}
