/*
 * A single SOS confirmation attempt that sends the stored code and message to the view model's SOS
 * section.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

class SosConfirmRetry(
    private val viewModel: CourierMainViewModel,
    private val sosCode: Int,
    private val message: String,
) {
    suspend operator fun invoke() {
        viewModel.sosSection.confirm(sosCode, message)
    }
}
