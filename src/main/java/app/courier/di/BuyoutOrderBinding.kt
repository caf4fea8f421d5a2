/*
 * Creates CourierBuyoutDetailsViewModel from the scope's IO dispatcher plus an OrderArchiveUseCase
 * and a StringProvider, both requested through c().d with nested tokens.
 */
package app.courier.di

import app.resources.StringProvider
import app.usecase2.OrderArchiveUseCase
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout.CourierBuyoutDetailsViewModel
import gh.d_2
import gh.o_2
import gh.r_2

// Provider that resolves each constructor dependency from the container by its type token.
internal object BuyoutOrderBinding : (n_2) -> CourierBuyoutDetailsViewModel {
    /**
     * Each call yields a new instance. Following argument order, the archive use case is requested
     * before the string provider, and both requests pass null as the second argument.
     */
    override fun invoke(bindingProviderScope: n_2): CourierBuyoutDetailsViewModel {
        return CourierBuyoutDetailsViewModel(
            ioDispatcher = bindingProviderScope.getIoDispatcher(),
            getArchiveOrderUseCase = bindingProviderScope.c().d(d_2(r_2.d(BuyoutOrderPrimaryTypeToken().a()), OrderArchiveUseCase::class.java), null),
            resourceProvider = bindingProviderScope.c().d(d_2(r_2.d(BuyoutOrderSecondaryTypeToken().a()), StringProvider::class.java), null),
        )
    }

    class BuyoutOrderPrimaryTypeToken : o_2<OrderArchiveUseCase>()

    class BuyoutOrderSecondaryTypeToken : o_2<StringProvider>()
}
