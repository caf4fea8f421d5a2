/*
 * Suspends while retrieveProfileInfoUseCase fetches a ProfileInfo, returning it unchanged to the
 * caller.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import app.whome.ProfileInfo

internal suspend fun CreateNewPasswordViewModel.profileInfoContinuation(): ProfileInfo {
    return retrieveProfileInfoUseCase.execute()
}
