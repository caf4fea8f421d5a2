/*
 * Holds a cashless postpayment's merchant, state and payment URL as a value type. equals, hashCode
 * and toString all cover the three fields, so two instances with the same values are equal even
 * though merchantId is private. The isApproved and isRejected extensions read only its state.
 */
package app.order5

class CashlessPostpayment(
    private val merchantId: String?,
    val state: PostpaymentState,
    val paymentUrl: String?
) {
    enum class PostpaymentState {
        UNSPECIFIED,
        INITIALIZED,
        WAITING_FOR_PAYMENT,
        PAYMENT_REJECTED,
        APPROVED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashlessPostpayment) return false

        if (merchantId != other.merchantId) return false
        if (state != other.state) return false
        if (paymentUrl != other.paymentUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null merchantId or paymentUrl hashes as 0. This matches equals, which treats two nulls
        // as equal.
        var result = merchantId?.hashCode() ?: 0
        result = 31 * result + state.hashCode()
        result = 31 * result + (paymentUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CashlessPostpayment(merchantId=$merchantId, state=$state, paymentUrl=$paymentUrl)"
}
