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
    dataProviders = dataProvider
), PasswordRecoveryApi {

    /**
     * Null phone or token values go into the DTO as they are, with no checks here. The response is
     * not returned, so callers get Unit.
     */
    override suspend fun resetUserPassword(phone: String?, recaptchaToken: String?) {
        runSafe {
            val forgotPasswordDto = EvrivelDriverGatewayDtoAccountForgotPasswordDto(
                token = recaptchaToken,
                phone = phone
            )
            apiService.requestPasswordReset(forgotPasswordDto)
        }
    }

    /**
     * The phone and code should match those used in forgotPasswordVerification. Nothing in this
     * class enforces that.
     */
    override suspend fun updatePassword(phone: String?, verificationCode: String?, newPassword: String?) {
        runSafe {
            val updatePasswordDto = EvrivelDriverGatewayDtoAccountUpdatePasswordDto(
                phone = phone,
                verificationCode = verificationCode,
                newPassword = newPassword
            )
            apiService.updatePassword(updatePasswordDto)
        }
    }

    /**
     * Only the outcome of runSafe reaches the caller. The response body is dropped.
     */
    override suspend fun forgotPasswordVerification(phone: String?, verificationCode: String?) {
        runSafe {
            val verificationDto = EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto(
                verificationCode = verificationCode,
                phone = phone
            )
            apiService.forgotPasswordVerification(verificationDto)
        }
    }
}
