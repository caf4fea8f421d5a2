package res;

import ua.com.evrivel.uklondriver.R;

/** The app's layouts under the names its screens use. */
public final class LayoutIds {
    public static final int layoutCardDetails = R.layout.layoutCardDetails;
    public static final int layoutInfoList = R.layout.layoutInfoList;
    public static final int layoutScrollText = R.layout.layoutScrollText;
}
