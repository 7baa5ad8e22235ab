// Stand-in for RollingTextView (com.yy.mobile.rollingtextview), not served by Maven Central: only the members this app calls.
package com.yy.mobile.rollingtextview.strategy;

/** How a RollingTextView moves from the old text to the new one. */
public class CharOrderStrategy {
    private final Direction direction;

    CharOrderStrategy(Direction direction) {
        this.direction = direction;
    }
}
