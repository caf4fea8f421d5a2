/*
 * Copies string resource ids from the app's R class into constants of this package, so its screens
 * can refer to them as Strings fields.
 */
package res;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class Strings {
    /**
     * Each field holds the same int as its R.string entry, so it can be passed wherever a string
     * resource id is expected.
     */
    public static final int amountLabel = R.string.amountLabel;
    public static final int amountRangeFormat = R.string.amountRangeFormat;
    public static final int error = R.string.error;
    public static final int fromLabel = R.string.fromLabel;
    public static final int labelWithAmount = R.string.labelWithAmount;
    public static final int maxSum = R.string.maxSum;
    public static final int minSum = R.string.minSum;
    public static final int refillInfo = R.string.refillInfo;
    public static final int refillTitle = R.string.refillTitle;
    public static final int toLabel = R.string.toLabel;
}
