/*
 * Lists kinds of parcel problems and exposes each one's string code only through the type property
 * of Typed, because value is private.
 */
package app.domain

/**
 *  Тип ошибки для посылки
 */
enum class ParcelIssue(private val value: String) : Typed {
    PARCEL_REJECTED_BY_SENDER("parcel_rejected_by_sender"),
    SENDER_NOT_AVAILABLE("sender_not_available"),
    PARCEL_WRONG_PARAMS("parcel_wrong_params"),
    NOT_ENOUGH_CASH_TO_BUYOUT("not_enough_cash_to_buyout"),
    VEHICLE_PROBLEMS("vehicle_problems"),
    ;

    override val type: String
        get() = value
}
