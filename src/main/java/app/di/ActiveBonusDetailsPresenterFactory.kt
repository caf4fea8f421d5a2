/*
 * Builds a new ActiveBonusDetailsPresenter on every invoke. The main dispatcher comes from
 * AppModule. The five other constructor arguments are fetched from providerScope.scope(), each by
 * a TypeKey that pairs a canonicalized token type with the class the presenter expects in that
 * slot.
 */
package app.di

import app.bonuses.GetActiveBonusFlowUseCase
import app.profile.ProfileScore
import app.region.GetRegionStringResUseCase
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetUsabillaCustomProperties
import bonus.details.active.ActiveBonusDetailsPresenter
import eh.ProviderScope
import gh.TypeKey
import gh.TypeReferences

public class ActiveBonusDetailsPresenterFactory : Function1<ProviderScope, Any> {
    override fun invoke(providerScope: ProviderScope): Any {
        // Arguments are positional and evaluated top to bottom, so the lookups run in this order
        // and one that throws stops construction. Every lookup passes null as its second argument.
        return ActiveBonusDetailsPresenter(
            AppModule.getMainDispatcher(providerScope),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(LoyaltyBindingKeyOne().getType()), GetActiveBonusFlowUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(CurrencyNameToken().getType()), GetCurrencyNameUseCase::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(UsabillaPropertiesToken().getType()), GetUsabillaCustomProperties::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ProfileScoreToken().getType()), ProfileScore::class.java), null),
            providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ActiveBonusRegionStringResToken().getType()), GetRegionStringResUseCase::class.java), null)
        )
    }
}
