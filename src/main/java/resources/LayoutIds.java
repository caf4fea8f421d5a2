package resources;

import ua.com.evrivel.uklondriver.R;

/** The app's layouts under the names its screens use. */
public final class LayoutIds {
    public static final int fragmentCourierSoundsSettings = R.layout.fragmentCourierSoundsSettings;
}
