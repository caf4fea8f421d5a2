/*
 * Copies string resource ids from R into constants that screens read from resources.StringRes.
 */
package resources;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class StringRes {
    /**
     * Every field holds the same int as its R.string entry and works wherever a string resource id
     * does.
     */
    public static final int amountWithCurrency = R.string.amountWithCurrency;
    public static final int courierAboutServiceParagraph1 = R.string.courierAboutServiceParagraph1;
    public static final int courierAboutServiceParagraph2 = R.string.courierAboutServiceParagraph2;
    public static final int courierAboutServiceParagraph3 = R.string.courierAboutServiceParagraph3;
    public static final int signedAmount = R.string.signedAmount;
}
