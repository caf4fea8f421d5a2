/*
 * Resets the skip-save-passkey setting to false through its use case.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal suspend fun LoginViewModel.noPasskeyCoroutine() {
    setSkipSavePasskeyUseCase.execute(false)
}
