package auth

import app.domain.ConfirmationMethod
import app.whome.WhoMeInfo

/**
 * Who the signed-in user is: a driver ([Authorised]), a courier ([Redirect]) or someone with both
 * accounts who must still choose or register ([RegistrationRequired]), with the credentials that
 * signed in. [redirectUrl] is the registration ticket of an account whose registration is unfinished.
 */
sealed class AuthMe {
    abstract val phone: String?
    abstract val password: String?
    abstract val redirectUrl: String?
    abstract val confirmationMethod: ConfirmationMethod

    val login: String? get() = phone
    val name: String? get() = password
    val token: String? get() = password
    val code: String? get() = password
    val loginMethod: ConfirmationMethod get() = confirmationMethod
    val hasUnfinishedRegistration: Boolean get() = redirectUrl != null
    val isBlocked: Boolean get() = hasUnfinishedRegistration

    data class Authorised(
        override val phone: String?,
        override val password: String? = null,
        override val redirectUrl: String? = null,
        override val confirmationMethod: ConfirmationMethod = ConfirmationMethod.PASSWORD,
    ) : AuthMe()

    data class Redirect(
        override val phone: String?,
        override val password: String?,
        override val redirectUrl: String?,
        override val confirmationMethod: ConfirmationMethod,
    ) : AuthMe()

    data class RegistrationRequired(
        val whoMeInfo: WhoMeInfo,
        override val phone: String?,
        override val password: String?,
        override val confirmationMethod: ConfirmationMethod,
    ) : AuthMe() {
        override val redirectUrl: String? get() = null
        val ticket: WhoMeInfo get() = whoMeInfo
        val info: WhoMeInfo get() = whoMeInfo
        val registrationTicketUrl: String
            get() = whoMeInfo.driver.registrationTicketUrl ?: whoMeInfo.courier.requireRegistrationTicketUrl()
    }
}
