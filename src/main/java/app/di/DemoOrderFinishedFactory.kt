/*
 * Builds a new DemoOrderFinishedViewModel per invoke. It passes the AppModule IO dispatcher, then
 * five dependencies, each fetched through provider.c().d with a d_2 built from r_2.d of a fresh
 * token's a() and the Java class. The order follows the constructor positionally.
 */
package app.di

import onboarding.CancelOnboardingUseCase
import onboarding.CompleteOnboardingUseCase
import app.order.usecase.GetDemoOrderUseCase
import app.platform.TrackingService
import settings.GetSettingsNavigatorUseCase
import demo.orderfinished.DemoOrderFinishedViewModel
import eh.j
import gh.d_2
import gh.r_2

class DemoOrderFinishedFactory : (j) -> DemoOrderFinishedViewModel {
    /**
     * The navigator comes from DemoSettingsNavigatorTypeToken and cancel from
     * CancelOnboardingTypeToken, not SettingsNavigatorTypeToken or
     * CancelOnboardingUseCaseTypeToken.
     */
    override fun invoke(provider: j): DemoOrderFinishedViewModel
        = DemoOrderFinishedViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(GetDemoOrderTypeToken().a()), GetDemoOrderUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(DemoSettingsNavigatorTypeToken().a()), GetSettingsNavigatorUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(CompleteOnboardingTypeToken().a()), CompleteOnboardingUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(CancelOnboardingTypeToken().a()), CancelOnboardingUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(DemoOrderFinishedTrackingTypeToken().a()), TrackingService::class.java), null),
        )
}
