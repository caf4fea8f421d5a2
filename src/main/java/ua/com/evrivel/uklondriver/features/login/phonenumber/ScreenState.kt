/*
 * Holds the immutable state of the phone-number login screen: the typed number with its country
 * code and mask, flags for the next button, debug menu and passkeys, and at most one dialog.
 * Defaults give an empty form with code "380" and no dialog.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import androidx.annotation.StringRes
import auth.AuthMe
import app.mvi.HasProgress
import phone2.PhoneMask

/**
 * Only progress lacks a default, so every construction must pass it.
 */
data class ScreenState(
    override val progress: Boolean,
    val countryCode: String = COUNTRY_CODE_UKR_INT,
    val phoneNumber: String = "",
    val phoneNumberPlaceholder: PhoneMask = PhoneMask.Default,
    val isNeedShowDebugMenu: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val isPasskeyAvailable: Boolean = false,
    val dialogState: DialogState? = null
) : HasProgress {
    companion object {
        /**
         * Digits without a plus sign, used only as the countryCode default.
         */
        private const val COUNTRY_CODE_UKR_INT = "380"
    }

    /**
     * Sealed, so a when over it needs no else branch; a null dialogState means no dialog.
     */
    sealed interface DialogState {

        data object DefaultErrorDialog : DialogState

        /**
         * Both values are string resource ids, not text.
         */
        data class ErrorDialog(
            @StringRes
            val titleRes: Int,
            @StringRes
            val descriptionRes: Int
        ) : DialogState

        data class ProceedToFinishRegistrationDialog(val authMe: AuthMe) : DialogState

        data object GrantNotificationPermissionApi33Dialog : DialogState

        data object NotificationPermissionNotGrantedApi33Dialog : DialogState

        data object NotificationsPermissionDialog : DialogState

        data object LocationPermissionNotGranted : DialogState

        data object DrawOverlayPermissionDialog : DialogState

        data object DrawOverlaysMiuiPermissionDialog : DialogState

        data object FullScreenIntentPermissionDialog : DialogState

        data object FullScreenIntentPermissionAlert : DialogState

        data object OldVersionCodeUpdateRequestDialog : DialogState

        data object OtcUnfinishedRegistration : DialogState

        data object CollectLocationReasonDialog : DialogState

        data object NoPasskeyAvailableDialog : DialogState
    }
}
