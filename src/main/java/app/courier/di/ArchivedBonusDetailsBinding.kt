/*
 * Builds CourierArchiveBonusDetailsViewModel from three values requested with
 * bindingProviderScope.c().d. Each request pairs a nested o_2 subclass with the class literal of
 * the type that subclass is parameterised on.
 */
package app.courier.di

import app.resources.StringProvider
import app.usecase2.GetCurrencyNameUseCase
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.archive.CourierArchiveBonusDetailsViewModel
import gh.d_2
import gh.o_2
import gh.r_2
import bonuses2.GetBonusSummaryUseCase

// Provider that resolves each constructor dependency from the container by its type token.
internal object ArchivedBonusDetailsBinding : (n_2) -> CourierArchiveBonusDetailsViewModel {
    /**
     * A new view model is made on each call, and the d calls run top to bottom, all passing null.
     * In every request the token's type argument and the class literal name the same type, so a
     * type change touches both.
     */
    override fun invoke(bindingProviderScope: n_2): CourierArchiveBonusDetailsViewModel =
        CourierArchiveBonusDetailsViewModel(
            resourceProvider = bindingProviderScope.c().d(d_2(r_2.d(ArchivedBonusDetailsPrimaryTypeToken().a()), StringProvider::class.java), null),
            getArchiveBonusUseCase = bindingProviderScope.c().d(d_2(r_2.d(ArchivedBonusDetailsSecondaryTypeToken().a()), GetBonusSummaryUseCase::class.java), null),
            getCurrencySymbolByCodeUseCase = bindingProviderScope.c().d(d_2(r_2.d(ArchivedBonusDetailsTertiaryTypeToken().a()), GetCurrencyNameUseCase::class.java), null),
        )

    class ArchivedBonusDetailsPrimaryTypeToken : o_2<StringProvider>()

    class ArchivedBonusDetailsSecondaryTypeToken : o_2<GetBonusSummaryUseCase>()

    class ArchivedBonusDetailsTertiaryTypeToken : o_2<GetCurrencyNameUseCase>()
}
