/*
 * Provides SubscribePushNotificationUseCase as a (j) -> SubscribePushNotificationUseCase function.
 * invoke gathers six constructor arguments. The first is a CoroutineDispatcher from
 * AppModule.getIoDispatcher. The next four are keyed lookups, run in this order: CoroutineScope,
 * DeviceRegistrationApi, TokenProvider and GetDriverPhoneUseCase, each with its own scope.c()
 * call. The last is the Android device model string.
 */
package di

import app.di.AppModule
import android.os.Build
import app.driver2.DriverApi
import app.driver2.TokenProvider
import app.usecase2.GetDriverPhoneUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import usecases.SubscribePushNotificationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// DI helper class
class SubscribePushNotificationUseCaseProvider : (j) -> SubscribePushNotificationUseCase {
    override fun invoke(scope: j): SubscribePushNotificationUseCase {
        val ioDispatcher: CoroutineDispatcher = AppModule.getIoDispatcher(scope)
        val container = scope.c()
        // CoroutineScope is looked up by key like the other dependencies; unlike the dispatcher,
        // it does not come from AppModule.
        val coroutineScopeKey = d_2(
            r_2.d(object : o_2<CoroutineScope>() {}.a()),
            CoroutineScope::class.java
        )
        val coroutineScope: CoroutineScope = container.d(coroutineScopeKey, null)
        val container2 = scope.c()
        val deviceRegistrationApiKey = d_2(
            r_2.d(object : o_2<DriverApi.DeviceRegistrationApi>() {}.a()),
            DriverApi.DeviceRegistrationApi::class.java
        )
        val deviceRegistrationApi: DriverApi.DeviceRegistrationApi = container2.d(deviceRegistrationApiKey, null)
        val container3 = scope.c()
        val tokenProviderKey = d_2(
            r_2.d(object : o_2<TokenProvider>() {}.a()),
            TokenProvider::class.java
        )
        val tokenProvider: TokenProvider = container3.d(tokenProviderKey, null)
        val container4 = scope.c()
        val getDriverPhoneUseCaseKey = d_2(
            r_2.d(object : o_2<GetDriverPhoneUseCase>() {}.a()),
            GetDriverPhoneUseCase::class.java
        )
        val getDriverPhoneUseCase: GetDriverPhoneUseCase = container4.d(getDriverPhoneUseCaseKey, null)
        // Build.MODEL is the device model name that the Android platform reports. It is read on
        // each invoke and passed on as a plain String, the last constructor argument.
        val model: String = Build.MODEL
        return SubscribePushNotificationUseCase(ioDispatcher, coroutineScope, deviceRegistrationApi, tokenProvider, getDriverPhoneUseCase, model)
    }
}
