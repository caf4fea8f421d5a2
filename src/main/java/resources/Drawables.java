package resources;

import ua.com.evrivel.uklondriver.R;

/** The app's drawables under the names its screens use. */
public final class Drawables {
    public static final int icArrowNext = R.drawable.icArrowNext;
    public static final int icCard = R.drawable.icCard;
    public static final int icGooglePay = R.drawable.icGooglePay;
}
