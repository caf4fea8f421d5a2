package res;

import ua.com.evrivel.uklondriver.R;

/** The app's styleables and their attribute indexes under the names its screens use. */
public final class Styleables {
    public static final int[] InputPhoneNumberView = R.styleable.InputPhoneNumberView;
    public static final int InputPhoneNumberView_hint = R.styleable.InputPhoneNumberView_hint;
    public static final int InputPhoneNumberView_text = R.styleable.InputPhoneNumberView_text;
    public static final int InputPhoneNumberView_underlineColor = R.styleable.InputPhoneNumberView_underlineColor;
}
