package app.res;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class Colors {
    public static final int compat_color = R.color.compat_color;
    public static final int compat_color_pre_m = R.color.compat_color_pre_m;
}
