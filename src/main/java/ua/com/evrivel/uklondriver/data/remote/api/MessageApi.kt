/*
 * Retrofit calls for driver notifications: listing pages, reading one by id, updating their status
 * and checking for unread ones. Two listing routes coexist, an offset-based one under
 * notifications and a cursor-based per-type one under driver-notifications, and they return
 * different DTO types, so each page's paging values belong only to the route that produced them.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierHasUnreadNotificationsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagedLinkedListDtoCarrierNotificationsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelNotificationDriverPushNotificationDto

interface MessageApi {

    /**
     * Status changes go to driver-notifications, the same path family as the cursor-paged listing,
     * not to the notifications route that getMessage reads.
     */
    @PUT("/api/v1/driver-notifications")
    suspend fun updateDriverNotificationStatus(
        @Body notificationsRequest: EvrivelDriverGatewayDtoCarrierNotificationsRequestDto
    )

    @GET("/api/v1/notifications/{notification-id}")
    suspend fun getMessage(
        @Path("notification-id") notificationId: String
    ): EvrivelDriverGatewayDtoCarrierNotificationDto

    /**
     * Limit comes before offset here, the reverse of the parameter order in
     * getPlannedCommissionPrograms, so positional arguments are easy to swap.
     */
    @GET("/api/v1/notifications")
    suspend fun getMessages(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelNotificationDriverPushNotificationDto

    /**
     * This cursor-paged overload covers one type. A null cursor is left out, which asks for the
     * first page.
     */
    @GET("/api/v1/driver-notifications/{notification-type}")
    suspend fun getMessages(
        @Path("notification-type") notificationType: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?,
    ): EvrivelDriverGatewayDtoPagedLinkedListDtoCarrierNotificationsDto

    @GET("/api/v1/driver-unread-notifications")
    suspend fun getUnreadNotifications(): EvrivelDriverGatewayDtoCarrierHasUnreadNotificationsDto

}
