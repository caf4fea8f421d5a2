package app.di

import app.driver2.DriverApi.PaymentsApi2
import app.usecase2.UpdateWalletUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * Its only dependency is a PaymentsApi2, resolved through TypeBinding25 and passed by name.
 */
class ProviderFactoryAt : (j) -> UpdateWalletUseCase {
    override fun invoke(scope: j): UpdateWalletUseCase {
        // Each dependency is looked up by its type token and raw class.
        val paymentsApi: PaymentsApi2 = scope.c().d(
            d_2(
                r_2.d(TypeBinding25().a()), PaymentsApi2::class.java
            ), null
        )
        return UpdateWalletUseCase(paymentSection = paymentsApi)
    }
}
