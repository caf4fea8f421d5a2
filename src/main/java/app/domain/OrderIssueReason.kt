/*
 * Lists order issue reasons and exposes each one's private reason string through the type property
 * of the Typed interface.
 */
package app.domain

enum class OrderIssueReason (private val reason: String) : Typed
{
    PARCEL_DAMAGED_OR_LOST("parcel_damaged_or_lost"),
    VEHICLE_PROBLEMS("vehicle_problems"),
    RECEIVER_NOT_AVAILABLE("receiver_not_available"),
    PARCEL_REJECTED_BY_RECEIVER("parcel_rejected_by_receiver"),
    RECEIVER_REFUSED_TO_PAY("receiver_refused_to_pay");

    override val type: String get() = reason
}
