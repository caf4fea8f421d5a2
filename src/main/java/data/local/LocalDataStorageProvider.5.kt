package data.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import app.ixvalor.AuthToken
import app.ixvalor.VibrationSettings
import auth.AccessToken

/**
 * These setters only change the MutablePreferences they are called on. Nothing is saved until the
 * caller stores it, for example inside a DataStore edit block.
 */
class LocalDataStorageProvider
{
    // Writes true only; no setter in this class clears the flag.
    suspend inline fun MutablePreferences.setTinVerificationPlateWasShown()
    {
        set(verificationPlateWasShownKey, true)
    }

    suspend inline fun MutablePreferences.setCreatePasskeyScreenShown(value: Boolean)
    {
        set(createPasskeyScreenShownKey, value)
    }

    suspend inline fun MutablePreferences.setNeedHideTinInfoDialog()
    {
        set(needHideTinDialogKey, true)
    }

    suspend inline fun MutablePreferences.setSettingsRemoveOrder(value: Boolean)
    {
        set(settingsRemoveOrderKey, value)
    }

    suspend inline fun MutablePreferences.setShowedVehicleAccessibilityOnboarding()
    {
        set(vehicleAccessibilityOnboardingShownKey, true)
    }

    suspend inline fun AuthToken.setToken(value: AccessToken): AuthToken
    {
        // Returns a new AuthToken and leaves the receiver unchanged. Only the country fields and
        // isUa are copied from the AccessToken; every other field keeps the value it had in the
        // receiver.
        return toBuilder()
            .setCountryCode(value.countryCode)
            .setUkraineCountryCode(value.ukraineCountryCode)
            .setCountryName(value.countryName)
            .setUkraineCountryName(value.ukraineCountryName)
            .setShortCountryName(value.shortCountryName)
            .setUkraineShortCountryName(value.ukraineShortCountryName)
            .setIsUa(value.isUa)
            .build()
    }

    suspend inline fun MutablePreferences.setDeliveryContactABAnalytics(value: String)
    {
        set(deliveryContactABAnalyticsKey, value)
    }

    suspend inline fun MutablePreferences.setNeedHideTinVerificationDialog()
    {
        set(needHideTinVerificationDialogKey, true)
    }

    suspend inline fun MutablePreferences.setShouldHideSomeCourierData(value: Boolean)
    {
        set(shouldHideSomeCourierDataKey, value)
    }

    suspend inline fun MutablePreferences.setShowedVehicleDetailsOnboarding()
    {
        set(vehicleDetailsOnboardingShownKey, true)
    }

    suspend inline fun MutablePreferences.setEvrivelKarmaAbsoluteValueEnabled(value: Boolean)
    {
        set(evrivelKarmaAbsoluteValueEnabledKey, value)
    }

    suspend inline fun MutablePreferences.setDeliveryContactVariant(value: String)
    {
        set(deliveryContactVariantKey, value)
    }

    suspend inline fun MutablePreferences.setNeedToShowProductType(value: Boolean)
    {
        set(needToShowProductTypeKey, value)
    }

    suspend inline fun MutablePreferences.setShowAutomaticIdleFeature(value: Boolean)
    {
        set(showAutomaticIdleFeatureKey, value)
    }

    // Falls back to the default instance when the stored data is corrupt.
    object CorruptionDefaultInstanceHandler : (CorruptionException) -> VibrationSettings {
        /**
         * The exception is ignored, so a corrupt file resets all vibration settings to their
         * defaults instead of failing the read.
         */
        override fun invoke(value: CorruptionException): VibrationSettings {
            return VibrationSettings.getDefaultInstance()
        }
    }

    // Behaves exactly like CorruptionDefaultInstanceHandler and returns the same default
    // VibrationSettings.
    object CorruptionDefaultInstanceHandlerAlt : (CorruptionException) -> VibrationSettings {
        override fun invoke(value: CorruptionException): VibrationSettings {
            return VibrationSettings.getDefaultInstance()
        }
    }
}
