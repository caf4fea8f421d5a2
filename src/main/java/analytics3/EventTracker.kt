/*
 * Stores tracked events with a size limit and starts sends through EventSender.
 */
package analytics3

import events.EventSender
import io.reactivex.t_2
import model.InternalEvent
import storage.EventStorage

class EventTracker(
    private val sendEventsUseCase: EventSender,
    private val eventStorage: EventStorage
) {

    companion object {
        private const val MAX_EVENTS = 500
    }

    /**
     * With 501 events already stored, adding the next one clears those 501 first and leaves 1;
     * with 500 stored, the add makes 501.
     */
    fun track(internalEvent: InternalEvent) {
        val events = eventStorage.getEvents()
        val tooManyEvents = events.size > MAX_EVENTS
        // Drops the stored backlog once it grows past the limit
        if (tooManyEvents) {
            eventStorage.clear(events)
        }
        eventStorage.add(internalEvent)
    }

    /**
     * Returns the sender's result stream; callers subscribe to it to run the send.
     */
    fun observeSendResults(): t_2<EventSender.SendResult> = sendEventsUseCase.send()
}
