/*
 * Retrofit calls behind changing a driver's phone number: checking whether a change is allowed,
 * sending and verifying a confirmation code, and submitting the new number with its double
 * confirmation. Each call sends its data as a request body.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPhonePossibilityToChangeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto

internal interface ConfirmPhoneApi {

    @PUT("/api/v2/me/phone-possibility-to-change")
    suspend fun checkPhonePossibilityToChange(
        @Body request: EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto
    ): EvrivelDriverGatewayDtoPhonePossibilityToChangeDto

    /**
     * Returns Unit, so any response body is ignored; in a suspend Retrofit call a non-2xx status
     * surfaces as an HttpException instead of a return value, and the same holds for the two calls
     * below.
     */
    @PUT("/api/v2/me/phone")
    suspend fun confirmNewPhone(
        @Body request: EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto
    )

    @PUT("/api/v1/verification-confirmation-code")
    suspend fun verifyConfirmationCode(
        @Body request: EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto
    )

    /**
     * The only POST here; the other three calls use PUT.
     */
    @POST("/api/v1/send-confirmation-code")
    suspend fun requestConfirmationCode(
        @Body phone: EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto
    )

}
