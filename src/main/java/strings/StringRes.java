package strings;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class StringRes {
    public static final int courier_about_service_toolbar = R.string.courier_about_service_toolbar;
}
