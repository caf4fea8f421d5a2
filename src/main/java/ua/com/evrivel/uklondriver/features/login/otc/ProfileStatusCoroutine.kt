/*
 * Runs the view model's profile status use case for one ProfileInfo and returns its
 * AccountDeletionResult, suspending until the use case completes.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import app.whome.AccountDeletionResult
import app.whome.ProfileInfo

internal class ProfileStatusCoroutine(
    private val viewModel: OneTimeCodeViewModel,
    private val profileInfo: ProfileInfo,
) {
    suspend fun run(): AccountDeletionResult =
        viewModel.getProfileStatusUseCase().execute(profileInfo = profileInfo)
}
