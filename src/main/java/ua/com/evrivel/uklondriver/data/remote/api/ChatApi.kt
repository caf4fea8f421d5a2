/*
 * Declares Retrofit calls for a chat between the driver and one rider on one order. Every path is
 * keyed by both the order id and the rider id. A chat can be read and created, and its messages
 * can be paged by offset and limit, sent, and given new statuses. Create, send and status updates
 * return no body.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto

interface ChatApi {

    @GET("/api/v1/orders/{orderId}/riders/{riderId}/chats")
    suspend fun getChatInfo(
        @Path("orderId") orderId: String, @Path("riderId") riderId: String
    ): EvrivelDriverGatewayDtoV1ChatsChatDto

    /**
     * PUT with no body on the same path that getChatInfo reads, so the chat is identified only by
     * the two ids.
     */
    @PUT("/api/v1/orders/{orderId}/riders/{riderId}/chats")
    suspend fun createChat(@Path("orderId") orderId: String, @Path("riderId") riderId: String)

    @GET("/api/v1/orders/{orderId}/riders/{riderId}/chats/messages")
    suspend fun getMessages(
        @Path("orderId") orderId: String,
        @Path("riderId") riderId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto

    @POST("/api/v1/orders/{orderId}/riders/{riderId}/chats/messages")
    suspend fun sendMessage(
        @Path("orderId") orderId: String,
        @Path("riderId") riderId: String,
        @Body message: EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto
    )

    @PUT("/api/v1/orders/{orderId}/riders/{riderId}/chats/messages/statuses")
    suspend fun updateMessagesStatuses(
        @Path("orderId") orderId: String,
        @Path("riderId") riderId: String,
        @Body messages: EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto
    )
}
