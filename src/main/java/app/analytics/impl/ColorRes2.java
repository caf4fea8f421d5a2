/*
 * Mirrors entries of R.color as Java constants, so screens can take colour resource ids from one
 * class. Each field holds a resource id, not a colour value. It still has to be resolved through
 * Resources or ContextCompat.getColor before it is drawn. Every field reads the R.color entry of
 * the same name, so renaming or deleting one of these colour resources stops this class from
 * compiling.
 */
package app.analytics.impl;

import ua.com.evrivel.uklondriver.R;

/** The app's colours under the names its screens use. */
public final class ColorRes2 {
    public static final int cashPaymentColor = R.color.cashPaymentColor;
    public static final int cashlessPaymentTint = R.color.cashlessPaymentTint;
    /**
     * These are int ids, so passing one where a colour int is expected still compiles but draws
     * the id itself read as an ARGB value.
     */
    public static final int colorActive = R.color.colorActive;
    public static final int colorDefault = R.color.colorDefault;
    public static final int colorInactive = R.color.colorInactive;
    public static final int colorNeutral = R.color.colorNeutral;
    public static final int colorProgressActive = R.color.colorProgressActive;
    public static final int colorProgressInactive = R.color.colorProgressInactive;
    public static final int colorReturned = R.color.colorReturned;
    public static final int colorStatus = R.color.colorStatus;
    public static final int colorStatusUnspecified = R.color.colorStatusUnspecified;
    public static final int compensationTint = R.color.compensationTint;
    public static final int driverBonusTint = R.color.driverBonusTint;
    public static final int headerBackground = R.color.headerBackground;
    public static final int iconTint = R.color.iconTint;
    public static final int lastPointMarker = R.color.lastPointMarker;
    public static final int markerLabelColor = R.color.markerLabelColor;
    public static final int mixedPaymentTint = R.color.mixedPaymentTint;
    public static final int negative = R.color.negative;
    public static final int neutral = R.color.neutral;
    public static final int notificationColor = R.color.notificationColor;
    /**
     * phone_number_highlight keeps its snake_case form because each field carries exactly the name
     * of its R.color entry.
     */
    public static final int phone_number_highlight = R.color.phone_number_highlight;
    public static final int pickupPointColor = R.color.pickupPointColor;
    public static final int pointMarker = R.color.pointMarker;
    public static final int pointTextActive = R.color.pointTextActive;
    public static final int pointTextInactive = R.color.pointTextInactive;
    public static final int positive = R.color.positive;
    public static final int ratingDefaultColor = R.color.ratingDefaultColor;
    public static final int ratingOneStarColor = R.color.ratingOneStarColor;
    public static final int routeLengthTint = R.color.routeLengthTint;
    public static final int routePointColor = R.color.routePointColor;
    public static final int routePointTextColor = R.color.routePointTextColor;
    public static final int secondaryText = R.color.secondaryText;
    /**
     * Fields are public static final, so callers read them directly and never need an instance.
     */
    public static final int statusColorPrimary = R.color.statusColorPrimary;
    public static final int statusColorSecondary = R.color.statusColorSecondary;
    public static final int textMuted = R.color.textMuted;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int titleAccentColor = R.color.titleAccentColor;
    public static final int titleTextColor = R.color.titleTextColor;
    /**
     * Field order carries no meaning, since callers refer to each colour by name.
     */
    public static final int toolbarColor = R.color.toolbarColor;
}
