/*
 * Exposes the payment settings held in the driver profile state, which may be null.
 */
package app.usecase2

import app.driver.config.PaymentSettings
import app.driver2.DriverApi

class DriverConfigurationUseCase(private val driverConfigurationSection: DriverApi.DriverProfileState) {
    fun getConfiguration(): PaymentSettings? = driverConfigurationSection.paymentSettings
}
