// Stand-in for RollingTextView (com.yy.mobile.rollingtextview), not served by Maven Central: only the members this app calls.
package com.yy.mobile.rollingtextview.strategy;

/** Factory of char strategies. */
public final class Strategy {
    private Strategy() {
    }

    /** Odometer style: a number counts to its new value, each digit carrying into the next. */
    public static CharOrderStrategy CarryBitAnimation(Direction direction) {
        return new CharOrderStrategy(direction);
    }
}
