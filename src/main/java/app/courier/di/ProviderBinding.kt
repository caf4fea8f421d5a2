/*
 * Builds a new RetrieveCourierProfileInfoUseCase on every invoke call. Its three constructor
 * arguments come from the given BindingProviderScope: ProfileInfoApi2, DeviceTokenApi and
 * TrackingService, each keyed by one of the private tokens at the bottom.
 */
package app.courier.di

import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.driver2.DriverApi
import app.platform.TrackingService
import app.notification2.BindingProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

internal object ProviderBinding : (BindingProviderScope) -> RetrieveCourierProfileInfoUseCase {
    override fun invoke(
        bindProvider: BindingProviderScope
    ): RetrieveCourierProfileInfoUseCase {
        // Arguments are positional, so the three lookups must stay in the constructor's parameter
        // order.
        return RetrieveCourierProfileInfoUseCase(
            bindProvider.direct().instance(TypeKey(TypeReferences.typeToken(ProfileInfoApi2Key().superType()), DriverApi.ProfileInfoApi2::class.java), null),
            bindProvider.direct().instance(TypeKey(TypeReferences.typeToken(DeviceTokenApiKey().superType()), DriverApi.DeviceTokenApi::class.java), null),
            bindProvider.direct().instance(TypeKey(TypeReferences.typeToken(TrackingServiceKey().superType()), TrackingService::class.java), null)
        )
    }

    /**
     * Kept private here although the package also declares ProfileInfoApi2Token and
     * DeviceTokenApiToken for the same types.
     */
    private class ProfileInfoApi2Key : TypeReference<DriverApi.ProfileInfoApi2>()

    private class DeviceTokenApiKey : TypeReference<DriverApi.DeviceTokenApi>()

    private class TrackingServiceKey : TypeReference<TrackingService>()
}
