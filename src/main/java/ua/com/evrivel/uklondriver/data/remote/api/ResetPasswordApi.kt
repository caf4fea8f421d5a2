/*
 * Retrofit calls for password reset, each sent as a PUT with a JSON body and returning Unit. The
 * interface imposes no order on forgotPassword, forgotPasswordVerification and updatePassword, so
 * any required sequence must be kept by the caller.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.PUT
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountForgotPasswordDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountUpdatePasswordDto

interface ResetPasswordApi {

    @PUT("/api/v1/account-forgot-password")
    suspend fun forgotPassword(@Body request: EvrivelDriverGatewayDtoAccountForgotPasswordDto)

    @PUT("/api/v1/account-forgot-password-verification")
    suspend fun forgotPasswordVerification(@Body request: EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto)

    @PUT("/api/v1/account-password")
    suspend fun updatePassword(@Body request: EvrivelDriverGatewayDtoAccountUpdatePasswordDto)
}
