/*
 * Builds ChangeGeoManuallyViewModel from six collaborators pulled from the DI container: manual
 * geo activation and reading, settings, location, tracking and the active-order check. Each is
 * fetched untagged through provider.directDI.Instance, keyed by a type token's superType wrapped
 * together with the parameter's Java class. Nothing is cached here, so every invocation resolves
 * all six again.
 */
package app.di

import app.platform.LocationSource
import app.platform.TrackingService
import app.usecase2.HasActiveOrderUseCase
import app.usecase2.ManualGeoPositionUseCase
import app.usecase2.ManualGeoUseCase
import app.settings.SettingsStore
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.geochange.ChangeGeoManuallyViewModel

/**
 * Shaped as a plain function over NoArgBindingDI<Any>, which Kotlin treats as interchangeable with
 * a receiver lambda of the same shape, the form Kodein binding creators take.
 */
class ChangeGeoManuallyProvider : (NoArgBindingDI<Any>) -> ChangeGeoManuallyViewModel {

    /**
     * hasActiveOrderUseCase is keyed by HasActiveOrderTypeToken, whose argument is
     * HasActiveOrderUseCase. The generic argument in each JVMTypeToken cast is erased, so only the
     * JVMTypeToken class is checked at runtime.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): ChangeGeoManuallyViewModel = ChangeGeoManuallyViewModel(
        activateManualGeoUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ServiceTypeToken().superType) as JVMTypeToken<ManualGeoPositionUseCase>, ManualGeoPositionUseCase::class.java), null),
        getManualGeoUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(PromoTypeToken().superType) as JVMTypeToken<ManualGeoUseCase>, ManualGeoUseCase::class.java), null),
        localDataProvider = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DriverRepositoryTypeToken7().superType) as JVMTypeToken<SettingsStore>, SettingsStore::class.java), null),
        locationProvider = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(CancelReasonTypeToken3().superType) as JVMTypeToken<LocationSource>, LocationSource::class.java), null),
        evrivelAnalyticsSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DriverInfoTypeToken2().superType) as JVMTypeToken<TrackingService>, TrackingService::class.java), null),
        hasActiveOrderUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(HasActiveOrderTypeToken().superType) as JVMTypeToken<HasActiveOrderUseCase>, HasActiveOrderUseCase::class.java), null)
    )
}
