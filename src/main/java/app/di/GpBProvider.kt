/*
 * Constructs GetZalviRelUseCase from three values fetched through scope.c().d, one per constructor
 * parameter. Each lookup is keyed by a d_2 built from an anonymous o_2 subclass and the class
 * literal of the same type.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.commissionprograms.GetZalviRelUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class GpBProvider : (j) -> GetZalviRelUseCase {
    /**
     * Kotlin evaluates the arguments left to right, so GetWalletIdUseCase is looked up first, then
     * TransactionsApi, then GetDriverRegionIdByWalletIdUseCase.
     */
    override fun invoke(scope: j): GetZalviRelUseCase {
        // Three positional arguments in constructor order: GetWalletIdUseCase,
        // TransactionsApi, GetDriverRegionIdByWalletIdUseCase; reordering must match the
        // constructor.
        return GetZalviRelUseCase(scope.c().d(d_2(r_2.d(object : o_2<GetWalletIdUseCase>() {}.a()), GetWalletIdUseCase::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<DriverApi.TransactionsApi>() {}.a()), DriverApi.TransactionsApi::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<GetDriverRegionIdByWalletIdUseCase>() {}.a()), GetDriverRegionIdByWalletIdUseCase::class.java), null))
    }
}
