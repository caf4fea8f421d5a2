/*
 * Copies string resource ids from R into constants of this package for the courier about screens.
 */
package strings;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class StringRes {
    /**
     * Each field holds the same int as its R.string entry.
     */
    public static final int courier_about_service_toolbar = R.string.courier_about_service_toolbar;
    public static final int courier_about_main_info_header = R.string.courier_about_main_info_header;
    public static final int courier_about_social_networks_header = R.string.courier_about_social_networks_header;
    public static final int courier_about_legal_info_header = R.string.courier_about_legal_info_header;
}
