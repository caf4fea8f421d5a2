/*
 * Assembles a MockLocationInterceptor from the value AppModule.getMainDispatcher returns for this
 * scope and five container lookups: Context, AuthRepository, TrackingService, LocationSource and
 * DeviceInfoProvider. Each lookup builds a TypeKey from a token's type() passed through
 * TypeReferences.typeOf plus the matching class literal, then calls instance with null.
 */
package app.di

import android.content.Context
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import session.AuthRepository
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences
import mocklocation.MockLocationInterceptor

internal class MockLocationInterceptorProvider : Function1<ProviderScope, MockLocationInterceptor> {
    override fun invoke(scope: ProviderScope): MockLocationInterceptor {
        val mainDispatcher = AppModule.getMainDispatcher(scope)
        // The Context key uses AppContextTypeToken, whose captured type is Context.
        val contextKey = TypeKey(TypeReferences.typeOf(AppContextTypeToken().type()), Context::class.java)
        val context = scope.di().instance(contextKey, null)
        val authRepositoryKey = TypeKey(TypeReferences.typeOf(AuthRepositoryTypeToken().type()), AuthRepository::class.java)
        val authRepository = scope.di().instance(authRepositoryKey, null)
        val trackingServiceKey = TypeKey(TypeReferences.typeOf(TrackingServiceTypeToken().type()), TrackingService::class.java)
        val trackingService = scope.di().instance(trackingServiceKey, null)
        val locationProviderKey = TypeKey(TypeReferences.typeOf(LocationProviderTypeToken().type()), LocationSource::class.java)
        val locationProvider = scope.di().instance(locationProviderKey, null)
        val deviceInfoProviderKey = TypeKey(TypeReferences.typeOf(DeviceInfoProviderTypeToken2().type()), DeviceInfoProvider::class.java)
        val deviceInfoProvider = scope.di().instance(deviceInfoProviderKey, null)
        // Several values go to parameters with other names: the AuthRepository becomes
        // logoutUseCase, the TrackingService analyticsSection and the DeviceInfoProvider
        // appDataProvider.
        return MockLocationInterceptor(
            mainDispatcher = mainDispatcher,
            context = context,
            logoutUseCase = authRepository,
            analyticsSection = trackingService,
            locationProvider = locationProvider,
            appDataProvider = deviceInfoProvider
        )
    }
}
