/*
 * Builds CourierWithdrawFundsOptionsViewModel from a single requested TrackingService and declares
 * no nested token classes of its own.
 */
package app.courier.di

import app.platform.TrackingService
import bh.n_2
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.withdrawfundsoptions.CourierWithdrawFundsOptionsViewModel

// Provider that resolves each constructor dependency from the container by its type token.
internal object WithdrawFundsOptionsBinding : (n_2) -> CourierWithdrawFundsOptionsViewModel {
    /**
     * Makes a new instance per call. The request key comes from CorService().a() wrapped by r_2.d,
     * paired with TrackingService::class.java and null.
     */
    override fun invoke(bindingProviderScope: n_2): CourierWithdrawFundsOptionsViewModel {
        return CourierWithdrawFundsOptionsViewModel(
            evrivelAnalyticsSection = bindingProviderScope.c().d(d_2(r_2.d(CorService().a()), TrackingService::class.java), null),
        )
    }
}
