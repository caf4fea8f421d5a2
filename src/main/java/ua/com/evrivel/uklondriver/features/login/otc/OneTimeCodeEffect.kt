/*
 * Defines the one-off effects of the one-time-code flow as a sealed MviEvent hierarchy, so a when
 * over them can be exhaustive. The objects carry no data, and each data class carries only what
 * its target needs, such as the phone number with the entered code, a ticket URL or id, a region
 * id or a LoginType.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import app.mvi.MviEvent
import app.whome.WhoMeInfo
import driver.navigation.LoginType

sealed interface OneTimeCodeEffect : MviEvent {

    data object StartNetworkService : OneTimeCodeEffect

    data object Close : OneTimeCodeEffect

    data object ResendCodeRequested : OneTimeCodeEffect

    data object StartGooglePlayForUpdate : OneTimeCodeEffect

    data object NavigateToAuthorisationStatusActivity : OneTimeCodeEffect

    data class NavigateToCreateNewPasswordActivity(
        val phoneNumber: String,
        val confirmationCode: String
    ) : OneTimeCodeEffect

    /**
     * Login and password are nullable here, as in the main and service-type effects, so each
     * consumer must handle their absence.
     */
    data class NavigateToCourierMainActivity(
        val login: String?,
        val password: String?
    ) : OneTimeCodeEffect

    data class NavigateToRegistrationTicket(
        val ticketUrl: String
    ) : OneTimeCodeEffect

    data class NavigateToDeleteAccountStatusActivity(
        val ticketId: String
    ) : OneTimeCodeEffect

    data class NavigateToSelectServiceTypeActivity(
        val whoMeInfo: WhoMeInfo,
        val login: String?,
        val password: String?
    ) : OneTimeCodeEffect

    data class NavigateToDriverAgreement(
        val agreementRegionId: Int
    ) : OneTimeCodeEffect

    data class NavigateToMainActivity(
        val login: String?,
        val password: String?
    ) : OneTimeCodeEffect

    data class NavigateToPasskeyActivity(
        val navigationType: LoginType
    ) : OneTimeCodeEffect
}
