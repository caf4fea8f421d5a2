/*
 * Suspends on retrieveProfileInfoUseCase and returns whatever its execute call yields, as is.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal suspend fun LoginViewModel.passkeyProfileInfoCoroutine() = retrieveProfileInfoUseCase.execute()
