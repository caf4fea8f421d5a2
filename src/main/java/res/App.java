package res;

import ua.com.evrivel.uklondriver.R;

/** The phone input's colours under the names its view uses. */
public final class App {
    public static final int input_underline = R.color.input_underline;
    public static final int dial_code_text = R.color.dial_code_text;
    public static final int dial_code_text_disabled = R.color.dial_code_text_disabled;
}
