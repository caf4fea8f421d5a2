/*
 * Internal Retrofit calls that list the driver's onboardings and update the status of one,
 * addressed by its onboarding key in the path.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListDriverOnboardingsDto

internal interface OnboardingApi {

    /**
     * Returns Unit, so the updated state is not returned; getDriverOnboardings must be called to
     * read it again.
     */
    @PUT("/api/v1/driver-onboardings/{onboarding-key}")
    suspend fun updateDriverOnboardingStatus(
        @Path("onboarding-key") onboardingKey: String,
        @Body request: EvrivelDriverGatewayDtoDriverOnboardingRequestDto
    )

    @GET("/api/v1/driver-onboardings")
    suspend fun getDriverOnboardings(): EvrivelDriverGatewayDtoItemListDriverOnboardingsDto

}
