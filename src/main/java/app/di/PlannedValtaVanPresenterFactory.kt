/*
 * Produces a PlannedValtaVanPresenter from both AppModule dispatchers and four scope lookups:
 * planned commission programs, a region string resource use case, a currency symbol use case and a
 * TrackingService. Each lookup is keyed by a canonicalized token type paired with the expected
 * class.
 */
package app.di

import app.region.GetRegionStringResUseCase
import app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
import app.platform.TrackingService
import app.usecase2.GetCurrencySymbolUseCase
import commission.planned.PlannedValtaVanPresenter
import eh.ProviderScope
import gh.TypeKey
import gh.TypeReferences

/**
 * Creates a new PlannedValtaVanPresenter per call and returns it as Any.
 */
public class PlannedValtaVanPresenterFactory : Function1<ProviderScope, Any> {
    /**
     * The lookups run in argument order, each with a null second argument, and one that throws
     * prevents construction.
     */
    public override fun invoke(providerScope: ProviderScope): Any {
        // Main dispatcher first, IO second; all parameters are positional and must stay aligned
        // with the PlannedValtaVanPresenter constructor.
        return PlannedValtaVanPresenter(
            AppModule.getMainDispatcher(providerScope),
            AppModule.getIoDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(CommissionProgramsToken().getType()), GetPlannedCommissionProgramsUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(PlannedCommissionRegionStringResToken().getType()), GetRegionStringResUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(CurrencySymbolToken().getType()), GetCurrencySymbolUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(PlannedCommissionTrackingServiceToken().getType()), TrackingService::class.java), null)
        )
    }
}
