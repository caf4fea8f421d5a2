package app.analytics.impl;

import ua.com.evrivel.uklondriver.R;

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

    // Named members point at the resources of the same name.
    public static final int costMargin = R.dimen.costMargin;
    public static final int costTopMargin = R.dimen.costTopMargin;
}
