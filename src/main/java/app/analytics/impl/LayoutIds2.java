/*
 * Mirrors entries of R.layout as constants, each holding the id of the layout of the same name,
 * for LayoutInflater.inflate or setContentView. Removing or renaming one of these layouts stops
 * this class from compiling.
 */
package app.analytics.impl;

import ua.com.evrivel.uklondriver.R;

/** The app's layouts under the names its screens use. */
public final class LayoutIds2 {
    /**
     * The values are ids, not views, so each use inflates a fresh hierarchy.
     */
    public static final int actionButtons = R.layout.actionButtons;
    public static final int constraintRoot = R.layout.constraintRoot;
    public static final int courierSoundsBottomSheet = R.layout.courierSoundsBottomSheet;
    public static final int form = R.layout.form;
    public static final int fragmentContainer = R.layout.fragmentContainer;
    public static final int infoButton = R.layout.infoButton;
    public static final int inputForm = R.layout.inputForm;
    public static final int layoutImageList = R.layout.layoutImageList;
    public static final int layoutModuleList = R.layout.layoutModuleList;
    public static final int layoutPhoneInput = R.layout.layoutPhoneInput;
    public static final int layoutThreeCells = R.layout.layoutThreeCells;
    public static final int layoutTwoButtons = R.layout.layoutTwoButtons;
    public static final int swipeItem = R.layout.swipeItem;
    public static final int toolbar = R.layout.toolbar;
}
