/*
 * Starts Google Play services' SMS Retriever for the given activity and logs, at verbose level,
 * whether the start request succeeded or failed.
 */
package app.otp

import android.app.Activity
import com.google.android.gms.auth.api.phone.SmsRetriever
import logging.Logger

/**
 * Starts the SMS Retriever for automatic OTP detection.
 */
class OtpSmsRetriever(private val activity: Activity) {

    fun startRetriever() {
        val client = SmsRetriever.getClient(activity)
        val task = client.startSmsRetriever()

        // Success only means the retriever began listening; no SMS content arrives through this
        // task.
        task.addOnSuccessListener {
            Logger.logVerbose("OTP SMS retrieval started")
        }

        task.addOnFailureListener { exception ->
            logStartFailure(exception)
        }
    }

    private fun logStartFailure(@Suppress("UNUSED_PARAMETER") exception: Exception) {
        Logger.logVerbose("OTP SMS retrieval failed to start")
    }
}
