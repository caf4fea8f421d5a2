/*
 * Constructs PaymentVerifier from the DriverApi.PaymentsApi2 value that scope.c().d returns for
 * its d_2 key.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.PaymentVerifier
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class PqBProvider : (j) -> PaymentVerifier {
    override fun invoke(scope: j): PaymentVerifier {
        return PaymentVerifier(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.PaymentsApi2>() {}.a()), DriverApi.PaymentsApi2::class.java), null))
    }
}
