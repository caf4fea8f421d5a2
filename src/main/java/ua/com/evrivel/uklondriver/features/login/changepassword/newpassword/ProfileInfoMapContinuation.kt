/*
 * Suspends on retrieveCourierProfileInfoUseCase and returns its CourierProfileInfo, the type
 * profileStatusMapContinuation takes as input.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import app.courier5.CourierProfileInfo

internal suspend fun CreateNewPasswordViewModel.profileInfoMapContinuation(): CourierProfileInfo {
    return retrieveCourierProfileInfoUseCase.execute()
}
