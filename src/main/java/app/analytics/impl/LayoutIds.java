/*
 * Three int constants, fixed when the class initializes.
 */
package app.analytics.impl;

public final class LayoutIds {

    public static final int layoutFirst;
    public static final int layoutSecond;
    public static final int layoutThird;

    static {
        // Set in this block, so callers read them at run time.
        layoutFirst = 0x7f030000;
        layoutSecond = 0x7f030001;
        layoutThird = 0x7f030002;
    }
}
