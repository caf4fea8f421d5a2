/*
 * Registers and unregisters the device's push token with the driver gateway API; API failures in
 * either call are rethrown after passing through errorMapper.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import kotlinx.coroutines.CoroutineDispatcher
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto

class PushNotificationRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val appDataProvider: DeviceInfoProvider,
) : BaseRepository(dispatcher, dataProvider), DriverApi.DeviceRegistrationApi {

    override suspend fun unsubscribeFromPushNotifications(token: String) {
        try {
            // Only the token is sent here, wrapped in the gateway's token DTO.
            apiService.unsubscribeFromPushNotifications(
                firebaseTokenRequest = EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto(
                    token = token
                )
            )
        } catch (throwable: Throwable) {
            throw errorMapper.map(throwable)
        }
    }

    override suspend fun subscribeToPushNotification(
        token: String,
        phone: String,
        os: Int,
        device: String
    ) {
        // Fetched outside the try block, so a failure here propagates without going through
        // errorMapper; the value is sent as appUid.
        val sessionToken = appDataProvider.fetchSessionToken()
        try {
            // The subscription DTO carries the caller's token, phone, os and device unchanged
            // alongside the session token.
            apiService.subscribeToPushNotifications(
                firebaseTokenRequest = EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto(
                    token = token,
                    os = os,
                    device = device,
                    phone = phone,
                    appUid = sessionToken,
                )
            )
        } catch (throwable: Throwable) {
            throw errorMapper.map(throwable)
        }
    }
}
