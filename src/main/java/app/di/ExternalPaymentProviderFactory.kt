/*
 * Constructs a new RefillWithExternalPaymentSystemViewModel on each invocation and returns it as
 * Any, so callers need a cast to use it. Its dispatcher comes from provider.getIoDispatcher(). Its
 * three other arguments come from provider.c().d calls, each given a fresh key and the expected
 * Class.
 */
package app.di

import app.payment3.RefillExternalUrlLoader
import app.platform.TrackingService
import app.usecase2.GetWalletBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel

/**
 * Every call builds a new RefillWithExternalPaymentSystemViewModel. Its balanceUseCase, a
 * GetWalletBalanceUseCase, comes through WalletBalanceTypeKey.
 */
internal class ExternalPaymentProviderFactory : (j) -> Any {
    /**
     * getWalletBalanceUseCase is keyed by WalletBalanceTypeKey. ExternalPaymentTypeKey, which also
     * carries GetWalletBalanceUseCase, is not used here.
     */
    override fun invoke(provider: j): Any = RefillWithExternalPaymentSystemViewModel(
        ioDispatcher = provider.getIoDispatcher(),
        getWalletBalanceUseCase = provider.c().d(d_2(r_2.d(WalletBalanceTypeKey().a()), GetWalletBalanceUseCase::class.java), null),
        getCalneVoExternalPaymentSystemUrlUseCase = provider.c().d(d_2(r_2.d(RefillExternalUrlLoaderTypeKey().a()), RefillExternalUrlLoader::class.java), null),
        evrivelAnalyticsSection = provider.c().d(d_2(r_2.d(ExternalPaymentTrackingServiceTypeKey().a()), TrackingService::class.java), null),
    )
}
