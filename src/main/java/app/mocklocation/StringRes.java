/*
 * Re-exports several string ids as static fields. The simple name matches
 * androidx.annotation.StringRes, so a file that uses both must qualify one of them.
 */
package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class StringRes {
    public static final int applyFiltersState = R.string.applyFiltersState;
    public static final int defaultButtonText = R.string.defaultButtonText;
    public static final int hoursMinutesFormat = R.string.hoursMinutesFormat;
    public static final int hoursUnit = R.string.hoursUnit;
    public static final int minutesUnit = R.string.minutesUnit;
    public static final int searchFilters = R.string.searchFilters;
    public static final int sessionWasTerminated = R.string.sessionWasTerminated;
}
