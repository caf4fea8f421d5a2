/*
 * Produces a PaymentCardInfoLoader on each invocation and wires in a
 * GetWithdrawPaymentMethodsUseCase resolved from scope. The d_2 argument pairs r_2.d of
 * GetWithdrawPaymentMethodsUseCaseTypeToken().a() with that use case's Class.
 */
package app.di

import app.payment3.PaymentCardInfoLoader
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import eh.j
import gh.d_2
import gh.r_2

class PaymentCardInfoLoaderProvider : (j) -> PaymentCardInfoLoader {
    override fun invoke(scope: j): PaymentCardInfoLoader {
        return PaymentCardInfoLoader(
            getWithdrawPaymentMethodsUseCase = scope.c().d(
                d_2(
                    r_2.d(
                        GetWithdrawPaymentMethodsUseCaseTypeToken().a()
                    ),
                    GetWithdrawPaymentMethodsUseCase::class.java
                ),
                null
            )
        )
    }
}
