/*
 * WorkManager worker that uploads stored analytics events: doWork builds the id storage, event
 * storage and sender, runs the send use case and blocks until it reports. A success with no more
 * events ends the work; more events or a failure becomes a retry, so WorkManager runs it again.
 */
package ua.com.evrivel.analytics

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.identity.AppIdStorage
import app.analytics2.EventSender
import storage.EventStorageFactory
import events.EventSender as SendEventsUseCase
import events.EventSender.SendResult

class BackgroundSendingWorker(
    private val context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    /**
     * Read on first use; throws if the input data lacks ARG_URL.
     */
    private val url by lazy { inputData.getString("ARG_URL")!! }

    override fun doWork(): Result {
        val appIdStorage = AppIdStorage(context)
        val eventStorage = EventStorageFactory.create(context)
        val api = EventSender(appIdStorage, ::url)
        val sendEventsUseCase = SendEventsUseCase(api, eventStorage)
        return send(sendEventsUseCase)
    }

    companion object {

        internal fun send(sendEventsUseCase: SendEventsUseCase): Result {
            return sendEventsUseCase.send()
                .map { it.toResult() }
                .blockingGet()
        }

        private fun SendResult.toResult(): Result {
            return when (this) {
                SendResult.SUCCESS_NO_MORE_EVENTS -> Result.success()
                SendResult.SUCCESS_MORE_EVENTS -> Result.retry()
                SendResult.FAILURE -> Result.retry()
            }
        }
    }
}
