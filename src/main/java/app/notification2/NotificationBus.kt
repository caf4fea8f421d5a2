/*
 * Holds notification events in one process-wide bus until a subscriber takes them. post records
 * each new event in a pending list and then pushes it to the subject. observeNotifications replays
 * a snapshot of pending events, followed by live ones. It keeps only events that are still pending
 * and match the requested classes, then removes each event it delivers. A later subscriber
 * therefore skips events already taken.
 */
package app.notification2

import io.reactivex.Observable
import subjects.EventSubject
import subjects.EventSubjectImpl
import ua.com.evrivel.core.notification.NotificationBroadcastView

class NotificationBus {
    companion object {
        /**
         * getInstance always returns this one eagerly created bus.
         */
        private val instance: NotificationBus = NotificationBus()
        fun getInstance() = instance
    }

    private val notificationSubject: EventSubject<NotificationBroadcastView.Event> =
        EventSubjectImpl.create<NotificationBroadcastView.Event>()
    /**
     * Pending events, matched with equals; it is shared by post, the filters and removal.
     */
    private val shownNotifications = mutableListOf<NotificationBroadcastView.Event>()
    /**
     * Example: event A is posted, then a subscriber asks for A's class, so A is replayed from the
     * snapshot, and distinct drops A if it also comes from the subject. Events of other classes
     * stay pending for other subscribers.
     */
    fun observeNotifications(castClasses: List<Class<out NotificationBroadcastView.Event>>): Observable<NotificationBroadcastView.Event> =
        Observable.concat(
            Observable.fromIterable(shownNotifications.toList()),
            notificationSubject
        )
            .distinct()
            .filter(this::containsNotification)
            .filter { isInstanceOfAny(castClasses, it) }
            .doOnNext(this::removeNotification)

    /**
     * An event equal to a pending one is ignored. Once it has been delivered and removed, an equal
     * event can be posted again.
     */
    fun post(notification: NotificationBroadcastView.Event) {
        if (shownNotifications.contains(notification).not()) {
            shownNotifications.add(notification)
            notificationSubject.onNext(notification)
        }
    }

    private fun containsNotification(notification: NotificationBroadcastView.Event): Boolean =
        shownNotifications.contains(notification)

    private fun isInstanceOfAny(classes: List<Class<out Any>>, e: Any): Boolean =
        classes.any { it.isInstance(e) }

    /**
     * Runs in doOnNext, after the filters pass, so only delivered events leave the pending list.
     */
    private fun removeNotification(notification: NotificationBroadcastView.Event) {
        shownNotifications.remove(notification)
    }

}
