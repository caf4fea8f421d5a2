package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's view ids under the names its screens use. */
public final class Ids {
    public static final int TRIPLE_MODULE_CELL = R.id.TRIPLE_MODULE_CELL;
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
    public static final int snackbar_action = com.google.android.material.R.id.snackbar_action;
    public static final int snackbar_text = com.google.android.material.R.id.snackbar_text;
}
