/*
 * Builds CourierActiveBonusDetailsViewModel from three values got through
 * bindingProviderScope.c().d. Each request pairs a nested o_2 subclass with a class literal of the
 * same type. The object itself is the function, so callers invoke it with an n_2.
 */
package app.courier.di

import app.resources.StringProvider
import app.usecase2.GetCurrencySymbolByCodeUseCase
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.active.CourierActiveBonusDetailsViewModel
import gh.d_2
import gh.o_2
import gh.r_2
import bonuses2.GetBonusDetailsUseCase

// Provider that resolves each constructor dependency from the container by its type token.
internal object ActiveBonusDetailsBinding : (n_2) -> CourierActiveBonusDetailsViewModel {
    /**
     * Each call returns a new view model. The three d calls run in the order written, string
     * provider first, and each passes null as its second argument.
     */
    override fun invoke(bindingProviderScope: n_2): CourierActiveBonusDetailsViewModel =
        CourierActiveBonusDetailsViewModel(
            resourceProvider = bindingProviderScope.c().d(d_2(r_2.d(ActiveBonusDetailsPrimaryTypeToken().a()), StringProvider::class.java), null),
            getCourierActiveBonusUseCase = bindingProviderScope.c().d(d_2(r_2.d(ActiveBonusDetailsSecondaryTypeToken().a()), GetBonusDetailsUseCase::class.java), null),
            getCurrencySymbolByCodeUseCase = bindingProviderScope.c().d(d_2(r_2.d(ActiveBonusDetailsTertiaryTypeToken().a()), GetCurrencySymbolByCodeUseCase::class.java), null),
        )

    class ActiveBonusDetailsPrimaryTypeToken : o_2<StringProvider>()

    class ActiveBonusDetailsSecondaryTypeToken : o_2<GetBonusDetailsUseCase>()

    class ActiveBonusDetailsTertiaryTypeToken : o_2<GetCurrencySymbolByCodeUseCase>()
}
