/*
 * Contract for a wallet payment processor: startPayment yields the payment-sheet task or null,
 * while isReadyToPay reports availability through a callback.
 */
package googlepay

import android.app.Activity
import app.payment4.PaymentProvider.Acquirer
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

interface PaymentProcessor {
    fun startPayment(
        price: String,
        currencyCode: String,
        paymentSystem: Acquirer,
        activity: Activity
    ): Task<PaymentData>?

    fun isReadyToPay(activity: Activity, paymentSystem: Acquirer?, callback: (Boolean) -> Unit)
}
