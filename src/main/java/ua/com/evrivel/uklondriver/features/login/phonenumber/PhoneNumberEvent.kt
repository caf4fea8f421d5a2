/*
 * Defines every event the phone number login screen can send into its MVI flow: user taps and text
 * input, dialog button outcomes, permission results, passkey results and the activity resume
 * signal. Payload-free events are data objects, so each exists as one instance, while events that
 * carry values are data classes and compare by those values.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import app.mvi.MviEvent
import app.platform.PasskeyResult
import auth.AuthMe

sealed interface PhoneNumberEvent : MviEvent {
    data object NextClicked : PhoneNumberEvent
    data object UpdateAppClicked : PhoneNumberEvent
    data object CountryCodeClicked : PhoneNumberEvent
    data object DebugMenuClicked : PhoneNumberEvent
    data object BackClicked : PhoneNumberEvent
    data object OkButtonClicked : PhoneNumberEvent
    /**
     * Carries the typed text as a plain String, with no parsing or validation inside this type.
     */
    data class PhoneNumberInputChanged(val phoneNumber: String) : PhoneNumberEvent
    /**
     * Delivers both permission outcomes in one event, so a single result reports location and
     * full-screen intent grants together.
     */
    data class PermissionsResult(
        val isLocationPermissionGranted: Boolean,
        val isFullScreenIntentPermissionGranted: Boolean
    ) : PhoneNumberEvent
    data object DrawOverlayDialogSubmitted : PhoneNumberEvent
    data object DrawOverlayDialogPostponed : PhoneNumberEvent
    data object DrawOverlaysMiuiSettingsDialogSubmitted : PhoneNumberEvent
    data object DrawOverlaysMiuiSettingsDialogPostponed : PhoneNumberEvent
    /**
     * Carries the AuthMe value for the handler to continue registration with.
     */
    data class ProceedToFinishRegistrationDialogPositiveButtonClicked(val authMe: AuthMe) : PhoneNumberEvent
    data object ProceedToFinishRegistrationDialogNegativeButtonClicked : PhoneNumberEvent
    data object ActivityResumed : PhoneNumberEvent
    data object PasskeyClicked : PhoneNumberEvent
    /**
     * Pairs the passkey outcome with a flag telling whether the pick came from the manual flow.
     */
    data class PickPasskeyResult(
        val signInAuthJsonResult: PasskeyResult,
        val isManualFlow: Boolean
    ) : PhoneNumberEvent

    data object UnfinishedRegistrationDialogPositiveButtonClicked : PhoneNumberEvent
    data object UnfinishedRegistrationDialogNegativeButtonClicked : PhoneNumberEvent
    data object NotificationPermissionUpToApi32Submitted : PhoneNumberEvent
    data object NotificationPermissionUpToApi32Postponed : PhoneNumberEvent
    data object NotificationPermissionApi33CustomDialogSubmitted : PhoneNumberEvent
    data object RequiredToShowNotificationsApi33Submitted : PhoneNumberEvent
    data object RequiredToShowNotificationsApi33Declined : PhoneNumberEvent
    data object CollectLocationReasonShown : PhoneNumberEvent
    data object ResetShowKeyboard : PhoneNumberEvent
    data object FullScreenIntentDialogOkClicked : PhoneNumberEvent
    data object FullScreenIntentAlertOkClicked : PhoneNumberEvent
    /**
     * Reports only the full-screen intent grant state, apart from the combined permissions result
     * above.
     */
    data class FullScreenIntentPermissionUpdated(val isGranted: Boolean) : PhoneNumberEvent
}
