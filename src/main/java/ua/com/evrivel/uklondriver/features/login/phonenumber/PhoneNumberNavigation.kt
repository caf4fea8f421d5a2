/*
 * Defines the closed set of navigation and permission events the phone-number login screen can
 * emit. Payload-free cases are data objects, so they compare equal to themselves and print as
 * their own name. Cases with arguments are data classes, so two events with the same values are
 * equal.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import app.mvi.MviEvent
import app.whome.WhoMeInfo

/**
 * Sealed, so every `when` over this type that is used as an expression must list all cases; adding
 * a member breaks the build until each one handles it. Each case is also an MviEvent.
 */
sealed interface PhoneNumberNavigation : MviEvent {
    /**
     * isTooManyRequests defaults to false, so a caller that passes only the phone number gets the
     * plain OTC-entry case. Two events with the same number but different flags are not equal.
     */
    data class NavigateToEnterOTC(val phoneNumber: String, val isTooManyRequests: Boolean = false) :
        PhoneNumberNavigation
    data class NavigateToEnterPassword(val phoneNumber: String) :
        PhoneNumberNavigation
    data object NavigateToAuthorisationStatusActivity :
        PhoneNumberNavigation
    data class NavigateToDeleteAccountStatusActivity(val ticketId: String) :
        PhoneNumberNavigation
    data object CheckFullScreenIntentPermission :
        PhoneNumberNavigation
    data object NavigateToFullScreenIntentSettings :
        PhoneNumberNavigation
    data object NavigateToDebugMenu :
        PhoneNumberNavigation
    data object NavigateToFastLoginActivity :
        PhoneNumberNavigation
    data class NavigateToDriverAgreement(val agreementRegionId: Int) :
        PhoneNumberNavigation
    /**
     * Checking and requesting location permission are separate cases, so a handler can react to
     * each one differently.
     */
    data object CheckLocationPermission :
        PhoneNumberNavigation
    data object RequestLocationPermission :
        PhoneNumberNavigation
    data object StartNetworkService : PhoneNumberNavigation
    data object CheckPermissionsForPasskeyLogin : PhoneNumberNavigation
    data object RequestNotificationsAccessApi33NativeDialog :
        PhoneNumberNavigation

    data object NavigateToNotificationSettings : PhoneNumberNavigation

    data object NavigateToDrawOverlayMiuiSettings : PhoneNumberNavigation
    data object NavigateToDrawOverlaySettings : PhoneNumberNavigation

    /**
     * login and password are both nullable, so this event can be built without credentials.
     */
    data class NavigateToCourierMainActivity(
        val login: String?,
        val password: String?
    ) : PhoneNumberNavigation

    data class NavigateToDriverMainActivity(
        val login: String?,
        val password: String?
    ) : PhoneNumberNavigation

    /**
     * Carries the WhoMeInfo value together with the same two nullable credential fields as the
     * main-activity cases above.
     */
    data class NavigateToSelectServiceTypeActivity(
        val whoMeInfo: WhoMeInfo,
        val login: String?,
        val password: String?
    ) : PhoneNumberNavigation

    data class NavigateToRegistrationView(val ticketUrl: String) : PhoneNumberNavigation
    data object NavigateToRegistration : PhoneNumberNavigation
    data class NavigateToJalriTia(val phoneCountryIso: String) : PhoneNumberNavigation
    data object NavigateToGooglePlayDriverApp : PhoneNumberNavigation
    /**
     * Close holds no data, and its toString yields "Close".
     */
    data object Close : PhoneNumberNavigation
}
