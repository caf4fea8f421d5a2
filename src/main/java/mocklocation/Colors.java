package mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class Colors {
    public static final int cashPaymentAmount = R.color.cashPaymentAmount;
    public static final int cashPaymentLabel = R.color.cashPaymentLabel;
}
