/*
 * Retrofit service for ticket endpoints: vehicle-addition tickets, account-deleting tickets with
 * their per-region reasons, registration tickets, and the general ticket history and creation.
 * Every method is a suspend call, so Retrofit throws an HttpException on a non-2xx status instead
 * of returning. Each path starts with a slash, which Retrofit resolves from the host root and so
 * ignores any path on the base URL.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketsApi {
    @GET("/api/v1/vehicle-addition-tickets/{ticket-id}")
    suspend fun getVehicleAdditionTicket(@Path("ticket-id") ticketId: String): ua.com.evrivel.uklondriver.data.rest.dto.VehicleAdditionTicketDto

    @DELETE("/api/v1/vehicle-addition-tickets/{ticket-id}")
    suspend fun deleteVehicleAdditionTicket(@Path("ticket-id") ticketId: String)

    @GET("/api/v1/account-deleting-tickets/{ticket-id}")
    suspend fun getDeleteAccountStatus(@Path("ticket-id") ticketId: String): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketDto

    @GET("/api/v1/regions/{region-id}/account-deleting-ticket-reasons")
    suspend fun getDeleteAccountReasons(@Path("region-id") regionId: Int): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto

    /**
     * POSTs to the same ticket-id path that getDeleteAccountStatus reads and
     * deleteRequestDeleteAccount clears, so the caller supplies the ticket id.
     */
    @POST("/api/v1/account-deleting-tickets/{ticket-id}")
    suspend fun requestDeleteAccount(@Path("ticket-id") ticketId: String, @Body accountDeletingTicketRequest: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto)

    @DELETE("/api/v1/account-deleting-tickets/{ticket-id}")
    suspend fun deleteRequestDeleteAccount(@Path("ticket-id") ticketId: String)

    /**
     * Uses PUT with a request body and returns a ticket, unlike getRegistrationTicketByPhone,
     * which looks one up by a query parameter.
     */
    @PUT("/api/v1/registration-tickets")
    suspend fun getRegistrationTickets(@Body request: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRegistrationTicketRequestDto): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRegistrationTicketDto

    /**
     * Offset paging: limit 20 with offset 40 asks for items 41 to 60.
     */
    @GET("/api/v1/tickets")
    suspend fun getTicketsHistory(@Query("limit") limit: Int, @Query("offset") offset: Int): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelTicketTicketDto

    @GET("/api/v1/registration-tickets")
    suspend fun getRegistrationTicketByPhone(@Query("phone") phoneNumber: String): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRegistrationTicketDto

    @POST("/api/v1/tickets")
    suspend fun sendTicket(@Body ticketReasonRequest: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoTicketCreateTicketRequestDto)

}
