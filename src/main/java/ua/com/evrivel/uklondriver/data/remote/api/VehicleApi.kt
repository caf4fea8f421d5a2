/*
 * Retrofit service for the driver's vehicles, products and ride conditions. Vehicles are listed by
 * plate segment with limit and offset paging, chosen by id with selectVehicle and released with
 * releaseVehicle. getVehicle takes no id and returns a single vehicle record. Products are read as
 * a list or one at a time by code, and updated by code. Ride conditions are read and written as a
 * whole.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleApi {
    /**
     * limit and offset page the results.
     */
    @GET("/api/v2/vehicles")
    suspend fun getAvailableVehicles(@Query("license_plate_segment") licensePlate: String, @Query("limit") limit: Int, @Query("offset") offset: Int): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto

    /**
     * Takes no vehicle id, unlike selectVehicle, so the server decides which selection is cleared.
     */
    @DELETE("/api/v1/vehicles/selections")
    suspend fun releaseVehicle()

    @DELETE("/api/v1/vehicles/{vehicle-id}")
    suspend fun deleteVehicle(@Path("vehicle-id") vehicleId: String)

    @PUT("/api/v1/vehicles/{vehicle-id}/selections")
    suspend fun selectVehicle(@Path("vehicle-id") vehicleId: String)

    @GET("/api/v1/vehicle")
    suspend fun getVehicle(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoMeVehicleDto

    @GET("/api/v1/driver-available-products/{code}")
    suspend fun getVehicleProductConditions(@Path("code") productCode: String): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto

    @GET("/api/v1/driver/available-ride-conditions")
    suspend fun getAvailableRideConditions(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto

    @GET("/api/v1/driver-available-products")
    suspend fun getVehicleProducts(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto

    /**
     * The path code picks which product the body updates, and getVehicleProductConditions reads
     * the product by the same code.
     */
    @PUT("/api/v1/driver-available-products/{code}")
    suspend fun updateAvailableVehicleProducts(@Path("code") productCode: String, @Body vehicleProductConditionsRequest: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto)

    @PUT("/api/v1/driver/available-ride-conditions")
    suspend fun updateAvailableRideConditions(@Body availableRideConditions: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto)

}
