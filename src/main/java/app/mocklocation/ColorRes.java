package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class ColorRes {
    public static final int connectionLostStatusBar = R.color.connectionLostStatusBar;
}
