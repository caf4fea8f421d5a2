/*
 * Creates a new ObserveOrderEtaUseCase on each invoke. Its activeOrderSection is what scope.c().d
 * returns for a d_2 of ObserveOrderEtaOrderApiToken().a() and OrderApi, plus null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ObserveOrderEtaUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class BAltProvider : (j) -> ObserveOrderEtaUseCase {
    override fun invoke(scope: j): ObserveOrderEtaUseCase {
        return ObserveOrderEtaUseCase(
            activeOrderSection = scope.c().d(
                d_2(r_2.d(ObserveOrderEtaOrderApiToken().a()), DriverApi.OrderApi::class.java),
                null
            )
        )
    }
}
