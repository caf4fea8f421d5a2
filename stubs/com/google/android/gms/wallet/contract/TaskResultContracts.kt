// Part of the Google Pay stand-in (see ../Wallet.kt): hands a finished payment task back as a result.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class ApiTaskResult<T>(val result: T?, val status: Status)

object TaskResultContracts {
    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {
        override fun createIntent(context: Context, input: Task<PaymentData>) = Intent()

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>) =
            SynchronousResult(toResult(input))

        /**
         * Always gives a cancelled status without data, ignoring resultCode and intent, unlike
         * Google Pay, which reads the payment result from the intent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            ApiTaskResult<PaymentData>(null, Status(CommonStatusCodes.CANCELED))

        private fun toResult(task: Task<PaymentData>): ApiTaskResult<PaymentData> = when {
            task.isSuccessful -> ApiTaskResult(task.result, Status.RESULT_SUCCESS)
            else -> ApiTaskResult(null, (task.exception as? ApiException)?.status ?: Status(CommonStatusCodes.ERROR))
        }
    }
}
