/*
 * A third-party payment's amount, fee type and the services it pays for, compared and hashed on
 * all three. isCashParcelPayment reads it to detect cash parcel charges.
 */
package app.order5

import app.money.MoneyAmount

class ThirdPartyPayment(
    val amount: MoneyAmount,
    val feeType: PaymentType2,
    val paysFor: List<PaidService>
) {
    enum class PaidService { PARCEL_DELIVERY, UNSPECIFIED }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThirdPartyPayment) return false

        if (amount != other.amount) return false
        if (feeType != other.feeType) return false
        // paysFor compares as an ordered list, so duplicates count. For example, PARCEL_DELIVERY
        // followed by UNSPECIFIED is unequal to the reverse order.
        if (paysFor != other.paysFor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + feeType.hashCode()
        result = 31 * result + paysFor.hashCode()
        return result
    }

    override fun toString(): String =
        "ThirdPartyPayment(amount=$amount, feeType=$feeType, paysFor=$paysFor)"
}
