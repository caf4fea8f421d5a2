package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's animations under the names its screens use. */
public final class AnimationResources {
    public static final int slideRightIn = R.anim.slideRightIn;
    public static final int slideRightOut = R.anim.slideRightOut;
}
