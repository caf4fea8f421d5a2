/*
 * Registers and removes a device for push delivery. Subscribe sends a subscription DTO and
 * unsubscribe sends a token DTO; both return Unit, so failure shows only as a thrown exception.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.POST
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto

interface PushNotificationApi {
    @POST("/api/v1/push/subscribe")
    suspend fun subscribeToPushNotifications(@Body firebaseTokenModel: EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto)

    @POST("/api/v1/push/unsubscribe")
    suspend fun unsubscribeFromPushNotifications(@Body request: EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto)
}
