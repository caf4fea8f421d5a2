/*
 * Provides GetRefreshTokenRequestUseCase as a (j) -> GetRefreshTokenRequestUseCase function.
 * invoke first gets a CoroutineDispatcher from AppModule.getIoDispatcher, passing it the same
 * scope. It then performs three keyed lookups in sequence, each through its own scope.c() call.
 */
package di

import app.di.AppModule
import app.cache.usecase.GetRefreshTokenRequestUseCase
import app.platform.DeviceInfoProvider
import app.urls.GetBaseUrlUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher

// DI helper class
class GetRefreshTokenRequestUseCaseProvider : (j) -> GetRefreshTokenRequestUseCase {
    /**
     * Takes the dispatcher from AppModule plus three keyed lookups, with constructor order
     * dispatcher, device info, Gson, base URL use case.
     */
    override fun invoke(scope: j): GetRefreshTokenRequestUseCase {
        // AppModule.getIoDispatcher is called before any scope.c() lookup on each invoke.
        val ioDispatcher: CoroutineDispatcher = AppModule.getIoDispatcher(scope)
        val container = scope.c()
        val deviceInfoProviderKey = d_2(
            r_2.d(object : o_2<DeviceInfoProvider>() {}.a()),
            DeviceInfoProvider::class.java
        )
        // These three vals carry no explicit type annotation, so each one's type is inferred from
        // the return type of its d call alone.
        val deviceInfoProvider = container.d(deviceInfoProviderKey, null)
        val container2 = scope.c()
        val gsonKey = d_2(
            r_2.d(object : o_2<Gson>() {}.a()),
            Gson::class.java
        )
        val gson = container2.d(gsonKey, null)
        val container3 = scope.c()
        val getBaseUrlUseCaseKey = d_2(
            r_2.d(object : o_2<GetBaseUrlUseCase>() {}.a()),
            GetBaseUrlUseCase::class.java
        )
        val getBaseUrlUseCase = container3.d(getBaseUrlUseCaseKey, null)
        return GetRefreshTokenRequestUseCase(ioDispatcher, deviceInfoProvider, gson, getBaseUrlUseCase)
    }
}
