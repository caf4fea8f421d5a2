/*
 * Builds a LoadDemoOrderErrorViewModel from the provider's IO dispatcher and two lookups. The
 * lookups are MakeDemoOrderInitialLoadUseCase and TrackingService, each fetched via provider.c().d
 * with a keyed d_2 and null.
 */
package app.di

import eh.j
import gh.d_2
import ua.com.evrivel.uklondriver.features.demo.loadordererror.LoadDemoOrderErrorViewModel

object LoadOrderErrorFactory : (j) -> LoadDemoOrderErrorViewModel {
    /**
     * Arguments follow the constructor order; each call makes a new ViewModel.
     */
    override fun invoke(provider: j) = LoadDemoOrderErrorViewModel(
        provider.getIoDispatcher(),
        provider.c().d(
            d_2(
                gh.r_2.d(FareTypeToken().a()),
                app.order.usecase.MakeDemoOrderInitialLoadUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(DriverInfoTypeToken4().a()),
                app.platform.TrackingService::class.java,
            ),
            null,
        ),
    )
}
