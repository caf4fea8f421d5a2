package app.analytics.impl;

import ua.com.evrivel.uklondriver.R;

/**
 * Prefix 0x7f12 differs from the 0x7f11 in StringIds, so the two never collide.
 */
public final class TextIds {

    public static final int textFirst;

    static {
        textFirst = 0x7f120021;
    }

    // Named members point at the resources of the same name.
    public static final int emptyOrdersAnimation = R.raw.emptyOrdersAnimation;
    public static final int errorImage = R.raw.errorImage;
}
