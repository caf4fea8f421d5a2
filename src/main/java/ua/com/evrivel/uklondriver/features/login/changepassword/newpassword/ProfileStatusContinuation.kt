/*
 * Turns a ProfileInfo, such as the one profileInfoContinuation returns, into an
 * AccountDeletionResult by delegating to getProfileStatusUseCase.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import app.whome.AccountDeletionResult
import app.whome.ProfileInfo

internal suspend fun CreateNewPasswordViewModel.profileStatusContinuation(profileInfo: ProfileInfo): AccountDeletionResult {
    return getProfileStatusUseCase.execute(profileInfo)
}
