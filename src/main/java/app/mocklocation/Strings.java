/*
 * Re-exports string ids for order condition labels, error texts and order status texts as static
 * fields that hold the same ints as R.string. Looking one up still needs a Context, for example
 * through getStringSafe.
 */
package app.mocklocation;

import ua.com.evrivel.uklondriver.R;

/** The app's strings under the names its screens use. */
public final class Strings {
    /**
     * Labels for the conditions an order can carry, from animals to a sign, in alphabetical order.
     */
    public static final int condition_animal = R.string.condition_animal;
    public static final int condition_baby_chair = R.string.condition_baby_chair;
    public static final int condition_baggage = R.string.condition_baggage;
    public static final int condition_conditioner = R.string.condition_conditioner;
    public static final int condition_courier_delivery = R.string.condition_courier_delivery;
    public static final int condition_english_speaker = R.string.condition_english_speaker;
    public static final int condition_non_smoker = R.string.condition_non_smoker;
    public static final int condition_silence = R.string.condition_silence;
    public static final int condition_with_sign = R.string.condition_with_sign;
    /**
     * Error titles, details and hints, with a separate entry for network, service and unknown
     * failures.
     */
    public static final int error_alert = R.string.error_alert;
    public static final int error_bad = R.string.error_bad;
    public static final int error_capacity = R.string.error_capacity;
    public static final int error_default = R.string.error_default;
    public static final int error_details_default = R.string.error_details_default;
    public static final int error_entity = R.string.error_entity;
    public static final int error_hint = R.string.error_hint;
    public static final int error_network = R.string.error_network;
    public static final int error_service = R.string.error_service;
    public static final int error_unknown = R.string.error_unknown;
    public static final int network_error_hint = R.string.network_error_hint;
    /**
     * Cancellation texts: a generic one, then one for each party that can cancel, plus the
     * polyline text.
     */
    public static final int order_canceled = R.string.order_canceled;
    public static final int order_canceled_by_dispatcher = R.string.order_canceled_by_dispatcher;
    public static final int order_canceled_by_driver = R.string.order_canceled_by_driver;
    public static final int order_canceled_by_driver_idle = R.string.order_canceled_by_driver_idle;
    public static final int order_canceled_by_rider = R.string.order_canceled_by_rider;
    public static final int order_canceled_polyline = R.string.order_canceled_polyline;
    /**
     * Texts for the route start at the driver's position, for a completed order and for the
     * kilometre unit.
     */
    public static final int order_route_from_me = R.string.order_route_from_me;
    public static final int order_status_completed = R.string.order_status_completed;
    public static final int unit_km = R.string.unit_km;
}
