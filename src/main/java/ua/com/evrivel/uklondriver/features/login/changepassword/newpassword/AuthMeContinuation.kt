/*
 * Forwards the view model's current login and a given login to whoMeUseCase, returning its AuthMe.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import auth.AuthMe

internal suspend fun CreateNewPasswordViewModel.authMeContinuation(login: String): AuthMe {
    return whoMeUseCase.execute(currentLogin(), login)
}
