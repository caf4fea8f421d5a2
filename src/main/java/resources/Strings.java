package resources;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class Strings {
    public static final int googlePay = R.string.googlePay;
    public static final int paymentCard = R.string.paymentCard;
}
