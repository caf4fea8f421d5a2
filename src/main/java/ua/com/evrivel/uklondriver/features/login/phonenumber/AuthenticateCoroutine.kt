/*
 * Awaits a recaptcha token, then authenticates the view model's phone number with it through the
 * phone number use case and returns that login result.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import auth.LoginResult
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import usecase.login.LoginMethodUseCase

internal suspend fun LoginViewModel.authenticateCoroutine(): LoginResult {
    val serviceProvider: LoginMethodUseCase = phoneNumberUseCase
    val phoneString: String = phoneNumber
    val recaptchaSvc: RecaptchaWrapper = recaptchaWrapper
    return serviceProvider.authenticate(
        phoneNumber = phoneString,
        recaptchaToken = recaptchaSvc.awaitToken()
    )
}
