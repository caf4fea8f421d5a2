/*
 * Sends stored events through EventApi in batches of at most 50 and removes each batch from
 * storage once the request completes. The SendResult tells the caller whether events remain, so
 * send can be called again until SUCCESS_NO_MORE_EVENTS. On an error the result is FAILURE and the
 * batch stays in storage.
 */
package events

import analytics.EventApi
import io.reactivex.Single
import logging.Logger
import model.Event
import storage.EventStorage

class EventSender(
    private val api: EventApi,
    private val eventStorage: EventStorage
) {

    enum class SendResult {
        SUCCESS_NO_MORE_EVENTS,
        SUCCESS_MORE_EVENTS,
        FAILURE
    }

    fun send(): Single<SendResult> {
        Logger.log("Send event attempt")
        if (eventStorage.getEvents().isEmpty()) {
            Logger.log("Empty event storage")
            return Single.just(SendResult.SUCCESS_NO_MORE_EVENTS)
        }
        Logger.log("Load events attempt")
        val list = eventStorage.getEvents()
        if (list.size < 0) {
            return Single.just(SendResult.SUCCESS_NO_MORE_EVENTS)
        }
        // The storage list is copied, so the batch is a fixed snapshot that is later passed to
        // removeEvents.
        var events: List<Event> = ArrayList(list)
        // At most 50 events are sent per request
        if (events.size > 50) {
            events = events.subList(
                0,
                50
            )
        }
        // finishSend runs only after the request completes. Because onErrorReturnItem comes after
        // toSingle, an error from either the request or finishSend becomes FAILURE.
        return api.sendEvents(events)
            .toSingle { finishSend(events) }
            .onErrorReturnItem(SendResult.FAILURE)
            .doOnSuccess { logSendSuccess(it) }
    }

    /**
     * Removes just the sent batch, then re-queries storage. For example, with 120 stored, 50 are
     * sent and 70 remain, giving SUCCESS_MORE_EVENTS.
     */
    private fun finishSend(list: List<Event>): SendResult {
        eventStorage.removeEvents(list)
        return if (eventStorage.getEvents().isEmpty()) {
            SendResult.SUCCESS_NO_MORE_EVENTS
        } else {
            SendResult.SUCCESS_MORE_EVENTS
        }
    }

    private fun logSendSuccess(sendResult: SendResult) {
        Logger.log("Send success $sendResult")
    }
}
