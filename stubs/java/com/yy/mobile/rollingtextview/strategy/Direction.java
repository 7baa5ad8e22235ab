// Stand-in for RollingTextView (com.yy.mobile.rollingtextview), not served by Maven Central: only the members this app calls.
package com.yy.mobile.rollingtextview.strategy;

/** Which way the characters roll: up means the new character comes in from below. */
public enum Direction {
    /**
     * Only SCROLL_UP exists in this stub; the library also has SCROLL_DOWN, SCROLL_LEFT and
     * SCROLL_RIGHT.
     */
    SCROLL_UP
}
