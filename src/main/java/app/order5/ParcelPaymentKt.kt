/*
 * True only for a non-null payment with a positive amount, paid in cash, whose paysFor includes
 * PARCEL_DELIVERY.
 */
package app.order5

val ThirdPartyPayment?.isCashParcelPayment: Boolean
    get() = (this != null) &&
        amount.isPositive &&
        feeType == PaymentType2.CASH &&
        paysFor.contains(ThirdPartyPayment.PaidService.PARCEL_DELIVERY)
