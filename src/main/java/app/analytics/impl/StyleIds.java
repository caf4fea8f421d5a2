/*
 * One int constant, fixed once when the class first initializes.
 */
package app.analytics.impl;

public final class StyleIds {

    public static final int styleFirst;

    static {
        styleFirst = 0x7f140162;
    }
}
