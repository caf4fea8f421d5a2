package resourceids;

import ua.com.evrivel.uklondriver.R;

public final class PrimaryResourceIds {
    public static final int firstResId = 2131493062;
    public static final int secondResId = 2131493092;
    public static final int thirdResId = 2131493093;
    public static final int fourthResId = 2131493167;

    // Named members point at the resources of the same name.
    public static final int notificationLayout = R.layout.notificationLayout;
}
