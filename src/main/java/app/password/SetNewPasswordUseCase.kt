/*
 * Passes the phone, verification code and new password to resetPassword without catching any
 * failure.
 */
package app.password

import app.driver2.DriverApi

class SetNewPasswordUseCase(
    private val resetPasswordSection: DriverApi.PasswordRecoveryApi
) {

    suspend fun setNewPassword(phone: String, verificationCode: String, newPassword: String) {
        resetPasswordSection.resetPassword(phone, verificationCode, newPassword)
    }
}
