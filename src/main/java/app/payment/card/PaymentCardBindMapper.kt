/*
 * Builds the request body for binding a payment card without CVV from a PaymentCardUpdate. The
 * pan, expiry year and month, and confirmation code are copied field for field, so the mapper
 * holds no state.
 */
package app.payment.card

import app.payment4.PaymentCardUpdate
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto

class PaymentCardBindMapper {

    fun toBindCardRequest(
        paymentCardUpdate: PaymentCardUpdate
    ): EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto {
        // Values pass through unchanged, without checks.
        return EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto(
            pan = paymentCardUpdate.pan,
            expYear = paymentCardUpdate.expYear,
            expMonth = paymentCardUpdate.expMonth,
            confirmationCode = paymentCardUpdate.confirmationCode
        )
    }
}
