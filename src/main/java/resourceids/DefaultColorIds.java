package resourceids;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class DefaultColorIds {
    public static final int background = R.color.background;
    public static final int negativeAction = R.color.negativeAction;
    public static final int text = R.color.text;
}
