/*
 * Declares two Retrofit calls for driver agreements. One fetches the agreements for a region by
 * its numeric id. The other accepts one agreement by its string id and returns only success or
 * failure.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeAgreementsDto

interface AgreementApi {

    @GET("/api/v1/drivers-me-regions/{region-id}/agreements")
    suspend fun getDriverAgreements(@Path("region-id") regionId: Int): EvrivelDriverGatewayDriverMeAgreementsDto

    @PUT("/api/v1/drivers-me-agreements/{agreement-id}/accepting")
    suspend fun acceptAgreement(@Path("agreement-id") agreementId: String)

}
