package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.PasswordRecoveryApi
import kotlinx.coroutines.CoroutineDispatcher
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountForgotPasswordDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountUpdatePasswordDto

class ResetPasswordRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(
    dispatcher = dispatcher,
    dataProvider = dataProvider
), PasswordRecoveryApi {

    /**
     * The phone and token go into the DTO as they are, with no checks here. The response is
     * not returned, so callers get Unit.
     */
    override suspend fun requestVerificationCode(phone: String, recaptchaToken: String) {
        perform {
            val forgotPasswordDto = EvrivelDriverGatewayDtoAccountForgotPasswordDto(
                recaptchaToken = recaptchaToken,
                phone = phone
            )
            apiService.requestPasswordReset(forgotPasswordDto)
        }
    }

    /**
     * The phone and code should match those used in checkVerificationCode. Nothing in this
     * class enforces that.
     */
    override suspend fun resetPassword(phone: String, verificationCode: String, newPassword: String) {
        perform {
            val updatePasswordDto = EvrivelDriverGatewayDtoAccountUpdatePasswordDto(
                phone = phone,
                verificationCode = verificationCode,
                newPassword = newPassword
            )
            apiService.updatePassword(updatePasswordDto)
        }
    }

    /**
     * Only the outcome of perform reaches the caller. The response body is dropped.
     */
    override suspend fun checkVerificationCode(phone: String, verificationCode: String) {
        perform {
            val verificationDto = EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto(
                verificationCode = verificationCode,
                phone = phone
            )
            apiService.forgotPasswordVerification(verificationDto)
        }
    }
}
