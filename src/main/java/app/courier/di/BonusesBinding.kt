/*
 * Creates BonusesViewModel from an IO dispatcher read straight from the n_2 scope and four
 * collaborators requested through c().d. Each collaborator is keyed by a nested o_2 subclass plus
 * the matching class literal.
 */
package app.courier.di

import app.resources.StringProvider
import app.usecase2.GetCurrencyNameUseCase
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesViewModel
import gh.d_2
import gh.o_2
import gh.r_2
import bonuses2.GetCourierActiveBonusesUseCase
import bonuses2.GetCourierArchiveBonusesUseCase

// Provider that resolves each constructor dependency from the container by its type token.
internal object BonusesBinding : (n_2) -> BonusesViewModel {
    /**
     * Returns a fresh instance per call. getIoDispatcher runs first, then the four d requests
     * follow in the order written, each with null as the second argument.
     */
    override fun invoke(bindingProviderScope: n_2): BonusesViewModel {
        return BonusesViewModel(
            ioDispatcher = bindingProviderScope.getIoDispatcher(),
            resourceProvider = bindingProviderScope.c().d(d_2(r_2.d(BonusesPrimaryTypeToken().a()), StringProvider::class.java), null),
            getActiveBonusesUseCase = bindingProviderScope.c().d(d_2(r_2.d(BonusesSecondaryTypeToken().a()), GetCourierActiveBonusesUseCase::class.java), null),
            getCurrencySymbolByCodeUseCase = bindingProviderScope.c().d(d_2(r_2.d(BonusesTertiaryTypeToken().a()), GetCurrencyNameUseCase::class.java), null),
            getArchiveBonusesUseCase = bindingProviderScope.c().d(d_2(r_2.d(BonusesQuaternaryTypeToken().a()), GetCourierArchiveBonusesUseCase::class.java), null),
        )
    }

    /**
     * The nested tokens are created anew inside every invoke call, and only their a() result,
     * wrapped by r_2.d, is passed on.
     */
    class BonusesPrimaryTypeToken : o_2<StringProvider>()

    class BonusesSecondaryTypeToken : o_2<GetCourierActiveBonusesUseCase>()

    class BonusesTertiaryTypeToken : o_2<GetCurrencyNameUseCase>()

    class BonusesQuaternaryTypeToken : o_2<GetCourierArchiveBonusesUseCase>()
}
