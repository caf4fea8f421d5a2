package app.support2;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class FilterColors {
    public static final int filterColorRes = R.color.filterColorRes;
}
