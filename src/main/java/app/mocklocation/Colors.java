package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class Colors {
    public static final int payment_cash = R.color.payment_cash;
    public static final int payment_cashless = R.color.payment_cashless;
    public static final int payment_compensation = R.color.payment_compensation;
    public static final int payment_mixed = R.color.payment_mixed;
}
