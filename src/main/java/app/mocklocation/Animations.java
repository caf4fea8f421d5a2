package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's raw files under the names its screens use. */
public final class Animations {
    public static final int checkMark = R.raw.checkMark;
    public static final int progress = R.raw.progress;
}
