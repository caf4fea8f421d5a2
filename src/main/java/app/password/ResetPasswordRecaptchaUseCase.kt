package app.password

import app.driver2.DriverApi

class ResetPasswordRecaptchaUseCase(
    private val resetPasswordSection: DriverApi.PasswordRecoveryApi
) {
    /**
     * Nothing is caught here, so any failure of requestVerificationCode reaches the caller.
     */
    suspend fun sendResetCode(phone: String, recaptchaToken: String) {
        resetPasswordSection.requestVerificationCode(phone, recaptchaToken)
    }
}
