/*
 * Applies the courier configuration from the server on the device. execute fetches it once, stores
 * a decrypted payment encryption key, and then sets location reporting intervals from it. Key
 * decryption runs first, and its failures are swallowed, so the intervals are still updated when
 * decryption or saving fails.
 */
package app.courier2

import app.crypto.CipherHelper
import app.crypto.CipherMode
import app.crypto.Padding
import app.driver2.DriverApi
import app.numeric.removeMinusSign
import app.numeric.secondsToMillisInt
import app.platform.LocationSource
import courier.config.CourierConfiguration
import kotlin.coroutines.cancellation.CancellationException

class UpdateCourierConfigurationUseCase(
    private val courierProfileInfoSection: DriverApi.ProfileInfoApi2,
    private val courierConfigurationSection: DriverApi.DriverStatusApi,
    private val sessionSection: DriverApi.DriverTypeApi,
    private val locationProvider: LocationSource
) {

    /**
     * Passes the configured minimum and maximum reporting periods, each converted through
     * secondsToMillisInt, to the location source.
     */
    private fun updateLocation(configuration: CourierConfiguration) {
        locationProvider.setUpdateInterval(
            configuration.locationReporting.periodMin.secondsToMillisInt(),
            configuration.locationReporting.periodMax.secondsToMillisInt()
        )
    }

    private suspend fun setPaymentEncryptionKey(courierConfiguration: CourierConfiguration) {
        // Any failure from fetching the profile, decrypting or saving is dropped. The exception is
        // CancellationException, which is rethrown so coroutine cancellation still propagates.
        runCatching {
            val courierId = courierProfileInfoSection.getProfileInfo().courierId
            // Half the length of the id with minus signs removed, rounded down; a 32-character
            // stripped id gives 16.
            val courierIdWithoutSeparatorsLength = courierId.removeMinusSign().length / 2
            // The IV is the first half of the stripped courier id
            val decrypt = CipherHelper.decryptAes(
                encryptedData = courierConfiguration.encryptionKey,
                key = courierId.removeMinusSign(),
                iv = courierId.removeMinusSign().substring(0 until courierIdWithoutSeparatorsLength),
                mode = CipherMode.CBC,
                padding = Padding.PKCS5
            )
            sessionSection.savePaymentEncryptionKey(decrypt)
        }.onFailure { if (it is CancellationException) throw it }
    }

    suspend fun execute() {
        val config = courierConfigurationSection.getCourierConfiguration()
        setPaymentEncryptionKey(config)
        updateLocation(config)
    }
}
