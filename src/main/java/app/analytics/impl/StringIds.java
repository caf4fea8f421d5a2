/*
 * Two int constants, fixed once when the class first initializes.
 */
package app.analytics.impl;

public final class StringIds {

    public static final int stringFirst;
    public static final int stringSecond;

    static {
        stringFirst = 0x7f110001;
        stringSecond = 0x7f110002;
    }
}
