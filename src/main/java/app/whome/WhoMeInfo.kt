/*
 * Serializable pair of driver and courier identities plus a confirmation method; an identity
 * counts as present when its id or registration ticket URL is non-empty.
 */
package app.whome

import app.domain.ConfirmationMethod
import java.io.Serializable

data class WhoMeInfo(
    val driver: WhoMe,
    val courier: WhoMe,
    val confirmationMethod: ConfirmationMethod,
) : Serializable {
    data class WhoMe(
        val id: String? = null,
        val registrationTicketUrl: String? = null
    ): Serializable {
        fun isNotEmpty(): Boolean = !id.isNullOrEmpty() || !registrationTicketUrl.isNullOrEmpty()
        fun isIdOnly(): Boolean = isNotEmpty() && !hasRegistrationTicketUrl()
        fun hasRegistrationTicketUrl(): Boolean = !registrationTicketUrl.isNullOrEmpty()

        /**
         * Throws IllegalArgumentException when the URL is null; hasRegistrationTicketUrl checks
         * first and also rules out an empty URL.
         */
        fun requireRegistrationTicketUrl(): String = requireNotNull(registrationTicketUrl)
    }
}
