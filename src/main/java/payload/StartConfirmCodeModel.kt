/*
 * An immutable launch model that pairs a phone and a confirm-code state with an optional payment
 * payload.
 */
package payload

import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity

data class StartConfirmCodeModel(
    val phone: String,
    val confirmCodeState: ConfirmCodeActivity.ConfirmCodeState,
    val payload: PaymentPayload? = null,
)
