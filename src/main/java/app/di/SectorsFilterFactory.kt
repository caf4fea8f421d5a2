/*
 * Builds SectorsViewModel from a ProviderScope with three scope.container lookups, each keyed by a
 * token's type and a class, with variantName null.
 */
package app.di

import app.platform.TrackingService
import app.sectors.SectorsListProvider
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsViewModel
import app.driver2.DriverApi

class SectorsFilterFactory : Function1<ProviderScope, SectorsViewModel> {

    /**
     * driverConfigurationSection receives DriverApi.DriverProfileState keyed by BonusType. The
     * sectors provider is keyed by SectorsFilterListProviderTypeToken, which differs from the
     * token EtherListFactory uses.
     */
    override fun invoke(scope: ProviderScope): SectorsViewModel = SectorsViewModel(
        getSectorsUseCase = scope.container.resolve(ServiceKey(capture(SectorsFilterListProviderTypeToken().type), SectorsListProvider::class.java), variantName = null),
        driverConfigurationSection = scope.container.resolve(ServiceKey(capture(BonusType().type), DriverApi.DriverProfileState::class.java), variantName = null),
        evrivelAnalyticsSection = scope.container.resolve(ServiceKey(capture(DriverStatusType().type), TrackingService::class.java), variantName = null),
    )
}
