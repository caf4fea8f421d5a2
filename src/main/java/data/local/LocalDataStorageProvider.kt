package data.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import app.ixvalor.AuthToken
import app.ixvalor.VibrationSettings

internal class LocalDataStorageProvider {

    private fun MutablePreferences.setDeliveryLastOrderIdDropOffIdleOnboarding(lastOrderId: String?) {
        // Null removes the key rather than storing a value, so later reads find no saved order id.
        if(lastOrderId != null) {
            set(deliveryLastOrderIdDropOffIdleOnboardingKey, lastOrderId)
        } else {
            remove(deliveryLastOrderIdDropOffIdleOnboardingKey)
        }
    }

    /**
     * One-way flag: nothing here sets it back to false.
     */
    private fun MutablePreferences.setNewChainSettingsOnboardingWasShown() {
        set(newChainSettingsOnboardingWasShownKey, true)
    }

    private fun MutablePreferences.setShowCourierActivityOnboardingBadge(value: Boolean) {
        set(showCourierActivityOnboardingBadgeKey, value)
    }

    private fun MutablePreferences.setShowedWithdrawFundsOnboarding() {
        set(showedWithdrawFundsOnboardingKey, true)
    }

    /**
     * Builds a new token with every field reset, so the stored token is emptied rather than
     * removed; the passed-in message itself is left as it was.
     */
    private fun deleteToken(authToken: AuthToken): AuthToken {
        return authToken.toBuilder().clear().build()
    }

    private fun MutablePreferences.setUsabillaCampaignClosingFormLastDate(value: Long) {
        set(usabillaCampaignClosingFormLastDateKey, value)
    }

    private fun MutablePreferences.setDeliveryLastOrderIdPickUpIdleOnboarding(lastOrderId: String?) {
        // Null removes the key, as in the drop-off variant, so no stale pick-up order id remains.
        if(lastOrderId != null) {
            set(deliveryLastOrderIdPickUpIdleOnboardingKey, lastOrderId)
        } else {
            remove(deliveryLastOrderIdPickUpIdleOnboardingKey)
        }
    }

    private fun MutablePreferences.setNewEtherOnboardingShown() {
        set(newEtherOnboardingShownKey, true)
    }

    private fun MutablePreferences.setShowCourierPurchaseInCashOnboardingBadge(value: Boolean) {
        set(showCourierPurchaseInCashOnboardingBadgeKey, value)
    }

    private fun MutablePreferences.setShowedWithdrawMethodsOnboarding() {
        set(showedWithdrawMethodsOnboardingKey, true)
    }

    private fun MutablePreferences.setVehicleSelectedShown(value: Boolean) {
        set(vehicleSelectedKey, value)
    }

    private fun MutablePreferences.setDeliveryOrderClientInfoEnabled(value: Boolean) {
        set(deliveryOrderClientInfoEnabledKey, value)
    }

    /**
     * The exception is ignored and the default instance is returned, so unreadable vibration
     * settings fall back to defaults and the stored values are lost.
     */
    private object DefaultInstanceOnCorruption1 : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            val defaultInstance = VibrationSettings.getDefaultInstance()
            return defaultInstance
        }
    }

    private object DefaultInstanceOnCorruption2 : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            val defaultInstance = VibrationSettings.getDefaultInstance()
            return defaultInstance
        }
    }

    private object DefaultInstanceOnCorruption3 : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            val defaultInstance = VibrationSettings.getDefaultInstance()
            return defaultInstance
        }
    }

    private fun MutablePreferences.setNewYearsAnimationLastTimeSaw(value: Long) {
        set(newYearsAnimationLastTimeSawKey, value)
    }
}
