/*
 * Hands the courier profile straight to courierProfileUseCase and returns whatever that call
 * yields.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import app.courier5.CourierProfileInfo

internal suspend fun SelectServiceTypeViewModel.loginAsCourierProfileStatusContinuation(
    courierProfileInfo: CourierProfileInfo,
) = courierProfileUseCase(courierProfileInfo)
