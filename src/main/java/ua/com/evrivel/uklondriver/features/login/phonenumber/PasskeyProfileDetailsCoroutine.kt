/*
 * Suspends on retrieveCourierProfileInfoUseCase and returns whatever its execute call yields.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal suspend fun LoginViewModel.passkeyProfileDetailsCoroutine() = retrieveCourierProfileInfoUseCase.execute()
