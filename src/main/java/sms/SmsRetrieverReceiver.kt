/*
 * Listens for SMS Retriever broadcasts and passes the text of a successfully retrieved message to
 * one registered listener. Timeouts, other status codes and other intent actions are only logged.
 * The listener is optional: until setListener is called, or after clearListener, a successful
 * message is logged but delivered to no one.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import logging.Logger

class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * Holds one listener at a time; each setListener call replaces the previous one.
     */
    private var listener: OtpListener? = null

    fun setListener(listener: OtpListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                // The safe cast yields null when the extra is missing or is not a Status, and a
                // null status falls through to the else branch below.
                val status: Status? = intent.extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message: String? = intent.extras?.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        Logger.log("OTP success message: $message")
                        // The message can be null if the extra is absent, and it is passed on as
                        // it is.
                        listener?.onOtpReceived(message)
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        Logger.log("OTP time out")
                    }
                    else -> {
                        Logger.log("OTP unhandled error, status: $status")
                    }
                }
            }
            else -> {
                Logger.log("OTP receiver unhandled action: ${intent.action}")
            }
        }
    }

    fun clearListener() {
        listener = null
    }

    interface OtpListener {
        fun onOtpReceived(message: String?)
    }
}
