/*
 * Constructs a CalneVoGooglePayViewModel on each invocation. The dispatcher is read from the
 * provider, and the three remaining arguments come from provider.c().d calls that pass null as
 * their second argument.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetCurrencyNameUseCase
import app.payment3.GooglePayRequestLoader
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay.CalneVoGooglePayViewModel

/**
 * Every call builds a new CalneVoGooglePayViewModel from the dispatcher and three keyed
 * lookups, and returns it as Any.
 */
internal class GooglePayProviderFactory : (j) -> Any {
    /**
     * Parameter names and the supplied types differ here: getCurrencySymbolByCodeUseCase receives
     * a GetCurrencyNameUseCase, and googlePayRequestUseCase receives a GooglePayRequestLoader.
     */
    override fun invoke(provider: j): Any = CalneVoGooglePayViewModel(
        ioDispatcher = provider.getIoDispatcher(),
        googlePayRequestUseCase = provider.c().d(d_2(r_2.d(GooglePayRequestLoaderTypeKey().a()), GooglePayRequestLoader::class.java), null),
        getDriverRegionIdByWalletIdUseCase = provider.c().d(d_2(r_2.d(GooglePayDriverRegionTypeKey().a()), GetDriverRegionIdByWalletIdUseCase::class.java), null),
        getCurrencySymbolByCodeUseCase = provider.c().d(d_2(r_2.d(GooglePayCurrencyNameTypeKey().a()), GetCurrencyNameUseCase::class.java), null),
    )
}
