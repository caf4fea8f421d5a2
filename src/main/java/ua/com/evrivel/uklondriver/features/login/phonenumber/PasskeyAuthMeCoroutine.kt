/*
 * Suspends on the view model's whoMeUseCase and passes null for both arguments.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal suspend fun LoginViewModel.passkeyAuthMeCoroutine() = whoMeUseCase.execute(null, null)
