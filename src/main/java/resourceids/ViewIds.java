package resourceids;

import ua.com.evrivel.uklondriver.R;

/** The app's view ids under the names its screens use. */
public final class ViewIds {
    public static final int container = R.id.container;
    public static final int descriptionText = R.id.descriptionText;
    public static final int icon = R.id.icon;
    public static final int mainText = R.id.mainText;
    public static final int symbolIcon = R.id.symbolIcon;
}
