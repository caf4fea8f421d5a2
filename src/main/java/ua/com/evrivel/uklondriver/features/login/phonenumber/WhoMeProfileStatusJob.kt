/*
 * Passes the held profile info to the view model's profile status use case and returns the
 * AccountDeletionResult it produces.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import app.whome.AccountDeletionResult
import app.whome.ProfileInfo

class WhoMeProfileStatusJob(
    private val viewModel: LoginViewModel,
    private val profileInfo: ProfileInfo
) {
    suspend operator fun invoke(): AccountDeletionResult =
        viewModel.getProfileStatusUseCase().execute(profileInfo)
}
