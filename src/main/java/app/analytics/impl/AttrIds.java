/*
 * Holds two int constants, set once when the class initializes.
 */
package app.analytics.impl;

public final class AttrIds {

    public static final int attrFirst;
    public static final int attrSecond;

    static {
        attrFirst = 0x7f010031;
        attrSecond = 0x7f010032;
    }
}
