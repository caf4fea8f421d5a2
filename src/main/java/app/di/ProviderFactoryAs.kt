package app.di

import app.driver2.DriverApi.PaymentsApi2
import app.payment3.PayoneerBanksLoader
import eh.j
import gh.d_2
import gh.r_2

/**
 * Its only dependency is a PaymentsApi2, resolved through ProviderTokenEg0 and passed by name.
 */
class ProviderFactoryAs : (j) -> PayoneerBanksLoader {
    override fun invoke(scope: j): PayoneerBanksLoader {
        // Each dependency is looked up by its type token and raw class.
        val paymentsApi: PaymentsApi2 = scope.c().d(
            d_2(
                r_2.d(ProviderTokenEg0().a()), PaymentsApi2::class.java
            ), null
        )
        return PayoneerBanksLoader(paymentSection = paymentsApi)
    }
}
