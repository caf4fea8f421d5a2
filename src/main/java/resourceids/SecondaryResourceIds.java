/*
 * Holds resource identifiers as int constants: four fixed numeric literals, plus three members
 * that take their values from the imported R.string class and so follow whatever ids R assigns.
 */
package resourceids;

import ua.com.evrivel.uklondriver.R;

public final class SecondaryResourceIds {
    public static final int firstResId = 2131951675;
    public static final int secondResId = 2131951676;
    public static final int thirdResId = 2131951677;
    public static final int fourthResId = 2131954073;

    // Named members point at the resources of the same name.
    public static final int descriptionAccessibility = R.string.descriptionAccessibility;
    public static final int iconAccessibility = R.string.iconAccessibility;
    public static final int mainTextAccessibility = R.string.mainTextAccessibility;
}
