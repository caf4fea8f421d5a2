package app.di;

import ua.com.evrivel.uklondriver.R;

/** The app's styleables and their attribute indexes under the names its screens use. */
public final class StyleableAttrIds {
    public static final int[] SWITCH_TEXT_DESCRIPTION_VIEW = R.styleable.SwitchTextDescriptionView;
}
