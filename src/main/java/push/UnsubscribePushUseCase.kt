package push

import app.driver2.DriverApi
import app.driver2.TokenProvider

/** Stops the pushes for this device's token, as a logout does. */
class UnsubscribePushUseCase(
    private val pushNotificationSection: DriverApi.DeviceRegistrationApi,
    private val fcmTokenProvider: TokenProvider,
) {
    suspend fun unsubscribe() = pushNotificationSection.unsubscribeFromPushNotifications(fcmTokenProvider.getToken().orEmpty())
}
