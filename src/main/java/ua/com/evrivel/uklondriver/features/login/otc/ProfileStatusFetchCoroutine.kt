/*
 * Gets the CourierProfileStatus for one CourierProfileInfo through the view model's courier
 * profile status use case; run suspends, so call it from a coroutine.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import app.courier5.CourierProfileInfo
import courier.CourierProfileStatus

internal class ProfileStatusFetchCoroutine(
    private val viewModel: OneTimeCodeViewModel,
    private val profileInfo: CourierProfileInfo,
) {
    suspend fun run(): CourierProfileStatus =
        viewModel.getCourierProfileStatusUseCase().execute(profileInfo = profileInfo)
}
