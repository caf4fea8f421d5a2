package app.analytics.impl;

import ua.com.evrivel.uklondriver.R;

/** The app's plurals under the names its screens use. */
public final class StringResources3 {
    public static final int trackingNumbersCount = R.plurals.trackingNumbersCount;
}
