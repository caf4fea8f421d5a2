/*
 * Asks the auth section for a verification code for the view model's phone number, fetching a
 * recaptcha token first and returning the result.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import domain.VerificationResult

internal class RequestVerificationCodeSuspend(
    private val viewModel: OneTimeCodeViewModel,
) {
    suspend operator fun invoke(): VerificationResult =
        viewModel.authSection.requestVerificationCode(
            phoneNumber = viewModel.phoneNumber,
            token = viewModel.recaptchaWrapper.getToken(),
        )
}
