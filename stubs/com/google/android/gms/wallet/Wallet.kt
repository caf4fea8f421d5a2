// Stand-in for Google Pay (play-services-wallet), which no registry serves. A payment service is not
// rebuilt: this client answers that Google Pay is not ready (unless a test says it is, readyToPay)
// and refuses every payment as cancelled, so no payment data is ever made.
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json
}

class PaymentDataRequest private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic fun fromJson(json: String) = PaymentDataRequest(JSONObject(json))
    }
}

class IsReadyToPayRequest private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic fun fromJson(json: String) = IsReadyToPayRequest(JSONObject(json))
    }
}

class PaymentsClient internal constructor(val environment: Int) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyToPay)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))

    companion object {
        /** What isReadyToPay answers: not ready; only a test's own call sets it. */
        @JvmStatic var readyToPay = false
    }
}

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient(options.environment)
}
