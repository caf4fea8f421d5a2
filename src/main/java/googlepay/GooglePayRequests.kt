package googlepay

import android.app.Activity
import app.gson.GsonProvider
import app.logging2.Logger2
import app.resource.toJsonArrayOrDefault
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payment.googlepay.GooglePayRequest
import payment.googlepay.GooglePaySetting

/**
 * Fallback lists passed to toJsonArrayOrDefault with the setting's own lists.
 */
private val allowedCardNetworks = JSONArray(listOf("VISA", "MASTERCARD"))
private val allowedAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

/**
 * Google Pay API version 2.0, shared by the readiness and payment data requests.
 */
private val baseRequest = JSONObject().apply {
    put("apiVersion", 2)
    put("apiVersionMinor", 0)
}

object GooglePayRequests {
    /**
     * Card method without tokenization, as sent in the readiness check. The billing address is
     * never requested.
     */
    private fun baseCardPaymentMethod(googlePaySetting: GooglePaySetting): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put(
                    "allowedAuthMethods",
                    googlePaySetting.allowedAuthMethods.toJsonArrayOrDefault(allowedAuthMethods)
                )
                put(
                    "allowedCardNetworks",
                    googlePaySetting.allowedCardNetworks.toJsonArrayOrDefault(allowedCardNetworks)
                )
                put(
                    "billingAddressRequired", false
                )
            })
        }
    }

    /**
     * Adds gateway tokenization to the base card method. This fuller form is only sent in the
     * payment data request.
     */
    private fun cardPaymentMethod(googlePaySetting: GooglePaySetting): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod(googlePaySetting)
        cardPaymentMethod.put(
            "tokenizationSpecification",
            tokenizationSpecification(googlePaySetting.gateway, googlePaySetting.gatewayMerchantId)
        )
        return cardPaymentMethod
    }

    /**
     * The resulting token is addressed to the given gateway and its merchant id.
     */
    private fun tokenizationSpecification(gateway: String, gatewayMerchantId: String): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put(
                "parameters",
                JSONObject(mapOf("gateway" to gateway, "gatewayMerchantId" to gatewayMerchantId))
            )
        }
    }

    private fun merchantInfo(merchantName: String, merchantId: String?): JSONObject {
        return JSONObject().apply {
            put("merchantName", merchantName)
            put("merchantId", merchantId)
        }
    }

    /**
     * The price string is passed through unchanged, e.g. "12.50". FINAL marks it as the amount to
     * be charged.
     */
    private fun transactionInfo(
        price: String,
        currencyCode: String,
    ): JSONObject {
        return JSONObject().apply {
            put("totalPrice", price)
            put("totalPriceStatus", "FINAL")
            put("currencyCode", currencyCode)
        }
    }

    /**
     * Both a null result and a failed task report false. Only a failed task logs its exception.
     */
    private fun onCompleteCallback(callback: (Boolean) -> Unit, completedTask: Task<Boolean>) {
        if (completedTask.isSuccessful) {
            val isReadyToPay = completedTask.result ?: false
            callback(isReadyToPay)
        } else {
            callback(false)
            completedTask.exception?.let {
                Logger2.logException(it)
            }
        }
    }

    // Builds the JSON for an [IsReadyToPayRequest] from a copy of the base request.
    private fun buildPaymentsRequest(googlePaySetting: GooglePaySetting): JSONObject {
        return JSONObject(baseRequest.toString()).apply {
            put(
                "allowedPaymentMethods",
                JSONArray().put(baseCardPaymentMethod(googlePaySetting))
            )
        }
    }

    /**
     * Creates an instance of [PaymentsClient] for use in an [Activity], using the test
     * environment for debug or QA builds and the production environment otherwise.
     *
     * @param activity is the caller's activity.
     */
    fun createPaymentsClient(activity: Activity, isDebugOrQaBuild: Boolean): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(getEnvironment(isDebugOrQaBuild))
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Maps the PaymentData JSON onto GooglePayRequest with Gson. Fields missing from the JSON keep
     * their default values.
     */
    fun parsePaymentData(paymentData: PaymentData): GooglePayRequest {
        val paymentInformation = paymentData.toJson()
        val request = GsonProvider.gson.fromJson(paymentInformation, GooglePayRequest::class.java)
        return request
    }

    /**
     * Builds the JSON for a payment data request from a copy of the shared base request.
     */
    fun createPaymentDataRequest(
        price: String,
        currencyCode: String,
        googlePaySetting: GooglePaySetting,
    ): JSONObject {
        return JSONObject(baseRequest.toString()).apply {
            put(
                "allowedPaymentMethods",
                JSONArray().put(cardPaymentMethod(googlePaySetting))
            )
            put("transactionInfo", transactionInfo(price, currencyCode))
            put(
                "merchantInfo",
                merchantInfo(googlePaySetting.merchantName, googlePaySetting.merchantId)
            )
            // Asks for the payer's e-mail address.
            put("emailRequired", true)
        }
    }

    /**
     * Determine if Google Pay is available with Merchant's settings
     * Can be used to show/hide Google Pay button
     *
     * @param activity is the caller's activity.
     * @param paymentsClient is a [PaymentsClient]. Use
     * [createPaymentsClient] to create a [PaymentsClient] for use with this function.
     * @param callback is a function called after receiving the result, with a Boolean indicating
     * whether Google Pay is available.
     */
    fun loadPaymentData(
        activity: Activity,
        paymentsClient: PaymentsClient,
        googlePaySetting: GooglePaySetting,
        callback: (Boolean) -> Unit
    ) {
        // Only JSON errors are caught here. They report false and are logged instead of
        // propagating.
        try {
            val isReadyToPaymentsRequest = buildPaymentsRequest(googlePaySetting)

            val req = IsReadyToPayRequest.fromJson(isReadyToPaymentsRequest.toString())
            val task = paymentsClient.isReadyToPay(req)
            // With the activity-scoped listener, the callback is dropped if the activity stops
            // before the task completes.
            task.addOnCompleteListener(activity) {
                onCompleteCallback(callback, it)
            }
        } catch (e: JSONException) {
            callback(false)
            Logger2.logException(e)
        }
    }

    /**
     * Debug and QA builds use the test environment, and all other builds use production.
     */
    private fun getEnvironment(isQaOrDebugBuild: Boolean): Int {
        return if (isQaOrDebugBuild) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION
    }
}
