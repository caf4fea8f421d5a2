/*
 * Loads the driver configuration once and applies it in order. First it decrypts the payment key
 * using values derived from the profile's driver id and saves it. Then it sets the location update
 * interval range. A failure in the key step is swallowed, so the location settings are still
 * applied, but a failure loading the configuration stops both steps.
 */
package app.usecase

import app.crypto.CipherHelper
import app.crypto.CipherMode
import app.crypto.Padding
import app.driver.config.DriverConfiguration
import app.driver2.DriverApi
import app.numeric.removeMinusSign
import app.numeric.secondsToMillis
import app.platform.LocationSource

class UpdateDriverConfigurationUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val sessionSection: DriverApi.DriverTypeApi,
    private val locationProvider: LocationSource,
) {
    suspend fun execute() {
        val driverConfiguration = driverConfigurationSection.getDriverConfiguration()
        setPaymentEncryptionKey(driverConfiguration)
        updateLocation(driverConfiguration)
    }

    private fun updateLocation(driverConfiguration: DriverConfiguration) {
        // Both bounds are widened to Long and passed through secondsToMillis, min first and max
        // second.
        locationProvider.setUpdateInterval(
            driverConfiguration.locationReporting.periodMin.toLong().secondsToMillis(),
            driverConfiguration.locationReporting.periodMax.toLong().secondsToMillis()
        )
    }

    // The key is the driver id without dashes; the IV is the first half of it.
    // Failures are ignored.
    private suspend fun setPaymentEncryptionKey(driverConfiguration: DriverConfiguration) {
        runCatching {
            val user = profileInfoSection.getProfileInfo()
            // The IV is the first length/2 characters of the dash-free id; for example, a
            // 32-character id gives a 16-character IV.
            val decrypted = CipherHelper.decryptAes(
                encryptedData = driverConfiguration.encryptionKey,
                key = user.driverId.removeMinusSign(),
                iv = user.driverId.removeMinusSign()
                    .substring(0, user.driverId.removeMinusSign().length / 2),
                mode = CipherMode.CBC,
                padding = Padding.PKCS5
            )
            // Reached only if the profile call and decryption both succeed; any exception skips
            // saving.
            sessionSection.savePaymentEncryptionKey(decrypted)
        }
    }
}
