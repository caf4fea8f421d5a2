/*
 * Re-exports layout ids for the message and request dialog fragments, a payment details view and a
 * module cell.
 */
package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's layouts under the names its screens use. */
public final class LayoutRes2 {
    /**
     * Shares its name with the constant in Ids, which holds the R.id value instead.
     */
    public static final int TRIPLE_MODULE_CELL = R.layout.TRIPLE_MODULE_CELL;
    public static final int dialog_fragment_message = R.layout.dialog_fragment_message;
    public static final int dialog_fragment_message_list = R.layout.dialog_fragment_message_list;
    public static final int dialog_fragment_request = R.layout.dialog_fragment_request;
    public static final int paymentDetailsContent = R.layout.paymentDetailsContent;
}
