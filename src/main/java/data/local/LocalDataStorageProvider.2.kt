package data.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import app.platform.SoundParams
import app.ixvalor.VibrationSettings

internal class LocalDataStorageProvider {

    private class SetEtherAccentOnAddress(
        private val value: Boolean
    ) : suspend MutablePreferences.() -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getEtherAccentOnAddressKey()] = value
        }
    }

    private class SetHideSensitiveProfileData(
        private val value: Boolean
    ) : suspend MutablePreferences.() -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getHideSensitiveProfileDataKey()] = value
        }
    }

    private class SetHidePricePerKm(
        private val value: Boolean
    ) : suspend MutablePreferences.() -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getHidePricePerKmKey()] = value
        }
    }

    /**
     * These onboarding markers only ever write true, so once set, nothing here can clear them.
     */
    private class SetShownMainScreenAdditionalLoadOnboarding : suspend MutablePreferences.() -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShownMainScreenAdditionalLoadOnboardingKey()] = true
        }
    }

    private class SetShownForceDeliveryBuyoutOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShownForceDeliveryBuyoutOnboardingKey()] = true
        }
    }

    private class SetShownCourierMainScreenHighDemandAreasOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShownCourierMainScreenHighDemandAreasOnboardingKey()] = true
        }
    }

    private class SetShowedCourierMainScreenOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShowedCourierMainScreenOnboardingKey()] = true
        }
    }

    private class SetShowedBrandingOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShowedBrandingOnboardingKey()] = true
        }
    }

    /**
     * Unlike the other onboarding markers, this one stores the given value, so it can also be
     * reset to false.
     */
    private class SetShowedCourierDropOffIdleOnboarding(
        private val value: Boolean
    ) : suspend (MutablePreferences) -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShowedCourierDropOffIdleOnboardingKey()] = value
        }
    }

    private class SetNotificationSoundMandatoryOrder(
        private val value: SoundParams
    ) : suspend VibrationSettings.() -> VibrationSettings {

        /**
         * Starts from the current settings so that only sound id, volume and vibrate change and
         * every other field is kept.
         */
        override suspend fun invoke(settings: VibrationSettings) =
            settings
                .toBuilder()
                .setSoundId(value.soundId)
                .setVolume(value.volume)
                .setVibrate(value.withVibration)
                .build()
    }

    private class SetNotificationSoundDeferredOrderTimeIsUp(
        private val value: SoundParams
    ) : suspend VibrationSettings.() -> VibrationSettings {

        override suspend fun invoke(settings: VibrationSettings) =
            settings
                .toBuilder()
                .setSoundId(value.soundId)
                .setVolume(value.volume)
                .setVibrate(value.withVibration)
                .build()
    }

    private class SetNotificationSoundNewMessage(
        private val value: SoundParams
    ) : suspend VibrationSettings.() -> VibrationSettings {

        override suspend fun invoke(settings: VibrationSettings) =
            settings
                .toBuilder()
                .setSoundId(value.soundId)
                .setVolume(value.volume)
                .setVibrate(value.withVibration)
                .build()
    }

    private class RemoveLastUserLogin : suspend MutablePreferences.() -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            // Writes an empty string instead of removing the key, so the key stays present and
            // readers get "" rather than null. Any check for a missing login has to treat "" as
            // none.
            preferences[getLastUserLoginKey()] = ""
        }
    }

    private class RemoveCarrierType : suspend MutablePreferences.() -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            // Deletes the entry outright, unlike the last-login reset, so a later read returns
            // null.
            preferences.remove(getCarrierTypeKey())
        }
    }

    /**
     * Stands in for unreadable stored data with the protobuf default instance, so every sound and
     * vibration field falls back to its default.
     */
    private object DefaultOnCorruption : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            return VibrationSettings.getDefaultInstance()
        }
    }
}
