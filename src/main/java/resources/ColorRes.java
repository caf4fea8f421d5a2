package resources;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class ColorRes {
    public static final int markerLabelText = R.color.markerLabelText;
    public static final int soundCellIcon = R.color.soundCellIcon;
}
