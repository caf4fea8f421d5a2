package app.analytics.impl;

/**
 * Prefix 0x7f07 is unique among these classes; the two values are far apart, not adjacent.
 */
public final class MiscIds {

    public static final int miscFirst;
    public static final int miscSecond;

    static {
        miscFirst = 0x7f070056;
        miscSecond = 0x7f0702ad;
    }
}
