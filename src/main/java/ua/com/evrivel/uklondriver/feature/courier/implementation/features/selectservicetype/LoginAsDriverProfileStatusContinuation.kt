/*
 * Passes the driver profile to profileStatusUseCase and returns that call's result unchanged.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import app.whome.ProfileInfo

internal suspend fun SelectServiceTypeViewModel.loginAsDriverProfileStatusContinuation(
    profileInfo: ProfileInfo,
) = profileStatusUseCase(profileInfo)
