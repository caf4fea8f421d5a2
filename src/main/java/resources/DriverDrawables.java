package resources;

import ua.com.evrivel.uklondriver.R;

/** The driver screens' drawables under the names their composables use. */
public final class DriverDrawables {
    public static final int star = R.drawable.ic_star;
}
