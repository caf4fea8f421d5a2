/*
 * Re-exports generated dimension ids as static fields, so callers can reach them through this
 * class instead of R. Each field holds the same int that R.dimen holds.
 */
package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's dimensions under the names its screens use. */
public final class DimenResources {
    public static final int START_PADDING_1 = R.dimen.START_PADDING_1;
    public static final int TEXT_SIZE_FONT_2 = R.dimen.TEXT_SIZE_FONT_2;
    public static final int driver_switch_unavailable_width = R.dimen.driver_switch_unavailable_width;
    public static final int infoViewPaddingBottom = R.dimen.infoViewPaddingBottom;
    public static final int infoViewPaddingTop = R.dimen.infoViewPaddingTop;
    public static final int newValueTextSize = R.dimen.newValueTextSize;
    public static final int oldValueTextSize = R.dimen.oldValueTextSize;
}
