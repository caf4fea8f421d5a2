/*
 * Runs an SOS confirmation for a fixed code and message through retryWithDefaults, handing it
 * SosConfirmRetry's invoke as the block to repeat.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import resource.retryWithDefaults

class SosConfirmCoroutine(
    private val viewModel: CourierMainViewModel,
    private val sosCode: Int,
    private val message: String,
) {
    suspend operator fun invoke() {
        // A new SosConfirmRetry is built on each invoke, holding the same view model, code and
        // message.
        retryWithDefaults(
            times = 10,
            initialDelayMillis = 1000L,
            predicate = viewModel.cancellationFilter,
            block = SosConfirmRetry(
                viewModel = viewModel,
                sosCode = sosCode,
                message = message,
            )::invoke
        )
    }
}
