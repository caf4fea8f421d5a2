/*
 * Decides whether Google Pay can be offered for a given acquirer, and opens the payment sheet.
 * Both public methods first create the shared PaymentsClient if needed. They then map the acquirer
 * to remotely supplied merchant settings through createSetting. Without settings they give up,
 * returning null or false, before any Google Pay call. Otherwise the settings feed the JSON
 * builders in GooglePayRequests, whose output is handed to the client.
 */
package googlepay

import android.app.Activity
import app.payment4.PaymentProvider.Acquirer
import app.payment4.PaymentProvider.Acquirer.FondyAcquirer
import app.payment4.PaymentProvider.Acquirer.IPayAcquirer
import app.payment4.PaymentProvider.Acquirer.KapitalBankAcquirer
import app.payment4.PaymentProvider.Acquirer.MonoAcquirer
import app.payment4.PaymentProvider.Acquirer.SolidgateAcquirer
import app.payment4.PaymentProvider.Acquirer.UnlimintAcquirer
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import firebase.FirebaseCase
import googlepay.GooglePayRequests.createPaymentDataRequest
import googlepay.GooglePayRequests.createPaymentsClient
import googlepay.GooglePayRequests.loadPaymentData
import payment.googlepay.GooglePaySetting

class GooglePayProcessor(
    private val isDebugOrQaBuild: Boolean,
    private val firebaseCase: FirebaseCase,
) : PaymentProcessor {
    /**
     * Created once by ensureClient with the first activity passed in, then reused for every later
     * call, whatever activity that call passes.
     */
    private lateinit var googleApiClient: PaymentsClient

    private fun ensureClient(activity: Activity) {
        if (!this::googleApiClient.isInitialized) {
            googleApiClient = createPaymentsClient(activity, isDebugOrQaBuild)
        }
    }

    /**
     * Returns null when the acquirer has no settings source or its settings value is null;
     * otherwise copies the six fields into a new GooglePaySetting.
     */
    private fun createSetting(paymentSystem: Acquirer): GooglePaySetting? {
        val setting = when (paymentSystem) {
            FondyAcquirer -> firebaseCase.paySettingsValue
            UnlimintAcquirer -> firebaseCase.extraSettingsValue
            MonoAcquirer -> firebaseCase.featureSettingsValue
            KapitalBankAcquirer -> null
            IPayAcquirer -> firebaseCase.newTopupSettingsValue
            SolidgateAcquirer -> firebaseCase.defaultSettingsValue
        } ?: return null

        return GooglePaySetting(
            merchantName = setting.merchantName,
            merchantId = setting.merchantId,
            gateway = setting.gateway,
            gatewayMerchantId = setting.gatewayMerchantId,
            allowedAuthMethods = setting.allowedAuthMethods,
            allowedCardNetworks = setting.allowedCardNetworks,
        )
    }

    override fun startPayment(
        price: String,
        currencyCode: String,
        paymentSystem: Acquirer,
        activity: Activity
    ): Task<PaymentData>? {
        ensureClient(activity)
        val setting = createSetting(paymentSystem) ?: return null
        val paymentDataRequest = createPaymentDataRequest(
            price,
            currencyCode,
            setting
        )

        // The built JSON is turned into its string form because the Wallet request is created from
        // JSON text.
        val req = PaymentDataRequest.fromJson(paymentDataRequest.toString())
        return googleApiClient.loadPaymentData(req)
    }

    override fun isReadyToPay(activity: Activity, paymentSystem: Acquirer?, callback: (Boolean) -> Unit) {
        ensureClient(activity)
        val setting = paymentSystem?.let { createSetting(it) }
        if (setting == null) {
            callback(false)
            return
        }

        // This is GooglePayRequests.loadPaymentData, which runs an is-ready-to-pay check and
        // reports to the callback asynchronously, unlike the early false above, which is sent at
        // once.
        loadPaymentData(
            activity = activity,
            paymentsClient = googleApiClient,
            googlePaySetting = setting,
            callback = callback
        )
    }
}
