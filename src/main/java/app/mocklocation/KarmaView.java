/*
 * Re-exports the courier order reason and restriction string ids under field names that do not
 * follow the resource names, so check a field's resource here before using it.
 */
package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class KarmaView {
    /**
     * This field and the next are the titles for a courier order's return reason and cancel
     * reason.
     */
    public static final int isNewStateEtherAndLimitReached = R.string.courier_order_return_reason_title;
    public static final int getChainOfOrdersFilterStateUseCase = R.string.courier_order_cancel_reason_title;
    /**
     * From here the fields come in title-then-description pairs, for the activity, balance, cancel
     * frequency, fleet-owner and other restrictions.
     */
    public static final int driverConfigurationSection = R.string.courier_restriction_activity_title;
    public static final int connectionManagerProvider = R.string.courier_restriction_activity_description;
    public static final int getCurrencySymbolUseCase = R.string.courier_restriction_balance_title;
    public static final int getConnectionManagerProvider = R.string.courier_restriction_balance_description;
    public static final int isWaitingForConnection = R.string.courier_restriction_cancel_frequency_title;
    public static final int getOrderFilterByIdUseCase = R.string.courier_restriction_cancel_frequency_description;
    public static final int getOrderStatisticsUseCase = R.string.functionality_restricted_by_fleet_owner;
    public static final int handleAutoFilterRadiusContinuation = R.string.functionality_restricted_by_fleet_owner_description;
    public static final int getRegionStringResUseCase = R.string.courier_restriction_other_title;
    public static final int handleEtherLimitContinuation = R.string.courier_restriction_other_description;
}
