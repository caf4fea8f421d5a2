/*
 * Runs three steps in order: authMeContinuation, then profileInfoContinuation, then
 * profileStatusContinuation, returning the resulting status.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import app.whome.AccountDeletionResult

private suspend fun CreateNewPasswordViewModel.whoMe(login: String): AccountDeletionResult {
    // The AuthMe result is ignored; this step only has to finish first.
    authMeContinuation(login)
    val profileInfo = profileInfoContinuation()
    val status = profileStatusContinuation(profileInfo)
    return status
}
