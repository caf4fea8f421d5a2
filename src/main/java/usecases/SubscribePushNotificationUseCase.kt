/*
 * Registers the device for push notifications without blocking the caller. It launches on the
 * external scope with the IO dispatcher, fetches the token and the driver phone, and sends them
 * together with the device model.
 */
package usecases

import app.driver2.DriverApi
import app.driver2.TokenProvider
import app.usecase2.GetDriverPhoneUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscribePushNotificationUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
    private val pushNotificationSection: DriverApi.DeviceRegistrationApi,
    private val fcmTokenProvider: TokenProvider,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val deviceModel: String
) {

    fun execute() {
        externalScope.launch(ioDispatcher) {
            // Any failure from fetching the token, looking up the phone or subscribing is caught
            // and dropped, so execute never reports an error.
            runCatching {
                // A null token is sent as empty rather than skipping the subscription.
                val fcmToken = fcmTokenProvider.getToken().orEmpty()
                val driverPhone = getDriverPhoneUseCase.execute()
                pushNotificationSection.subscribeToPushNotification(
                    token = fcmToken,
                    phone = driverPhone,
                    os = 2,
                    device = deviceModel
                )
            }
        }
    }
}
