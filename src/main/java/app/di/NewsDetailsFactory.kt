/*
 * Builds NewsAndProposalsDetailsViewModel from a ProviderScope. The IO dispatcher comes from
 * AppModule, and five dependencies are resolved from scope.container into locals. All six values
 * are then passed to the constructor positionally.
 */
package app.di

import app.platform.TrackingService
import app.sections.NewsItemLoader
import app.sections.NewsUpdater
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.VehicleSelectedUseCase
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.newsandproposals.details.NewsAndProposalsDetailsViewModel

internal class NewsDetailsFactory : Function1<ProviderScope, NewsAndProposalsDetailsViewModel> {

    override fun invoke(scope: ProviderScope): NewsAndProposalsDetailsViewModel {
        val ioDispatcher = AppModule.getIoDispatcher(scope)
        val newsItemLoader = scope.container.resolve(ServiceKey(capture(NewsItemLoaderTypeToken().type), NewsItemLoader::class.java), variantName = null)
        // This is resolved before NewsUpdater, although the constructor takes the updater first;
        // the lookup order and the argument order are independent.
        val trackingService = scope.container.resolve(ServiceKey(capture(NewsDetailsTrackingServiceTypeToken().type), TrackingService::class.java), variantName = null)
        val newsUpdater = scope.container.resolve(ServiceKey(capture(NewsUpdaterTypeToken().type), NewsUpdater::class.java), variantName = null)
        val walletNavigationTypeUseCase = scope.container.resolve(ServiceKey(capture(GetWalletNavigationTypeUseCaseTypeToken().type), GetWalletNavigationTypeUseCase::class.java), variantName = null)
        val vehicleSelectedUseCase = scope.container.resolve(ServiceKey(capture(VehicleSelectedUseCaseTypeToken().type), VehicleSelectedUseCase::class.java), variantName = null)
        // The arguments are positional, so their order must follow the constructor's parameters:
        // dispatcher, loader, updater, tracker, wallet navigation, then vehicle selection.
        return NewsAndProposalsDetailsViewModel(ioDispatcher, newsItemLoader, newsUpdater, trackingService, walletNavigationTypeUseCase, vehicleSelectedUseCase)
    }
}
