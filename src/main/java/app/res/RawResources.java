package app.res;

import ua.com.evrivel.uklondriver.R;

/** The app's raw files under the names its screens use. */
public final class RawResources {
    public static final int map_style_dark = R.raw.map_style_dark;
    public static final int map_style_light = R.raw.map_style_light;
}
