package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's styles under the names its screens use. */
public final class DialogStyles {
    public static final int BOTTOM_SHEET = R.style.BOTTOM_SHEET;
}
