package app.analytics.impl;

/**
 * Prefix 0x7f12 differs from the 0x7f11 in StringIds, so the two never collide.
 */
public final class TextIds {

    public static final int textFirst;

    static {
        textFirst = 0x7f120021;
    }
}
