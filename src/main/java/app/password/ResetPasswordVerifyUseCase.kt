package app.password

import app.driver2.DriverApi

class ResetPasswordVerifyUseCase(
    private val resetPasswordSection: DriverApi.PasswordRecoveryApi
) {
    /**
     * Nothing is caught here, so any failure of checkVerificationCode reaches the caller.
     */
    suspend fun verifyCode(phone: String, verificationCode: String) {
        resetPasswordSection.checkVerificationCode(phone, verificationCode)
    }
}
