/*
 * Re-exports string resource ids as constants, so screens refer to the cash payment and statistics
 * texts through this class.
 */
package mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class Strings {
    /**
     * Cash payment texts: the amount and text formats, plus label and text pairs for the client
     * and the sender.
     */
    public static final int cashPaymentAmountFormat = R.string.cashPaymentAmountFormat;
    public static final int cashPaymentClientLabel = R.string.cashPaymentClientLabel;
    public static final int cashPaymentClientText = R.string.cashPaymentClientText;
    public static final int cashPaymentSenderLabel = R.string.cashPaymentSenderLabel;
    public static final int cashPaymentSenderText = R.string.cashPaymentSenderText;
    public static final int cashPaymentTextFormat = R.string.cashPaymentTextFormat;
    public static final int noCashPayment = R.string.noCashPayment;
    /**
     * Labels for the statistics periods, from today to last month.
     */
    public static final int statisticsCurrentMonth = R.string.statisticsCurrentMonth;
    public static final int statisticsCurrentWeek = R.string.statisticsCurrentWeek;
    public static final int statisticsLastMonth = R.string.statisticsLastMonth;
    public static final int statisticsLastWeek = R.string.statisticsLastWeek;
    public static final int statisticsToday = R.string.statisticsToday;
    public static final int statisticsYesterday = R.string.statisticsYesterday;
}
