/*
 * A CoordinatorLayout that shows notifications from the NotificationBus as views stacked at the
 * top, sliding them in and out. Incoming events go either to enqueueNotification, which shows a
 * TimedNotification at once or delays it, or to cancel handling that removes queued ones by class.
 * The queue, whose first entry is treated as the visible one, is shared with two handlers: one
 * posts delayed shows so notifications start at least notificationOverlayDelay apart, the other
 * runs one auto-dismiss timer for the head. subscribeToEvents must be called for events to arrive.
 */
package ua.com.evrivel.core.notification

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.notification.CancelNotificationRequest
import app.notification.NotificationCancelBase
import app.notification.TimedNotification
import app.notification2.NotificationBus
import app.notification2.NotificationPriority
import app.notification2.NotificationView
import java.util.LinkedList
import io.reactivex.disposables.CompositeDisposable
import ua.com.evrivel.core.notification.utils.SwipeFixed
import passkey.AnimationEndListener
import passkey.SwipeDismissListener
import app.animation.ViewUtils

class NotificationBroadcastView(context: Context) : CoordinatorLayout(context) {

    /**
     * Re-sorted by priority value after every insertion; index 0 is the entry the dismiss timer
     * and clearNotifications treat as visible.
     */
    private val notifications = LinkedList<TimedNotification>()

    /**
     * Separate handlers so cancelling the dismiss timer never drops pending delayed shows, and
     * vice versa.
     */
    private val showHandler = Handler()
    private val dismissHandler = Handler()

    private val subscriptions = CompositeDisposable()
    private val bus = NotificationBus.getInstance()

    var actionListener: Listener? = null

    /**
     * Minimum gap in milliseconds between the head's show time and the next notification's.
     */
    var notificationOverlayDelay: Long = 2000L

    /**
     * Removes without animation and without moving the dismiss timer, unlike hideNotification.
     */
    private fun removeNotificationView(notification: TimedNotification) {
        removeView(notification.view)
        notifications.remove(notification)
    }

    /**
     * Acts only if the notification was still queued, so hiding it twice does nothing; the new
     * head then gets the dismiss timer, or the timer is cancelled when the queue is empty.
     */
    private fun removeFromQueue(notification: TimedNotification) {
        if (notifications.remove(notification)) {
            val next = notifications.firstOrNull()
            if (next != null) {
                scheduleAutoDismiss(next)
            } else {
                dismissHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Skipped when the view was already removed, for example by a swipe; the view is detached only
     * after the upward slide ends.
     */
    private fun slideOutView(view: View) {
        if (indexOfChild(view) >= 0) {
            view.animate().apply {
                translationY(-ViewUtils.fullHeight(view).toFloat())
                setListener(object : AnimationEndListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        removeView(view)
                    }

                })
                interpolator = FastOutLinearInInterpolator()
            }
        }
    }

    private fun showNotification(notification: TimedNotification, index: Int) {
        addNotificationView(notification, index)
        scheduleAutoDismiss(notification)
    }

    /**
     * initView runs first because the listeners go on the view it provides. The second button
     * reports onPrimaryAction and the first onSecondaryAction; both then close the notification.
     */
    private fun bindClickListeners(notification: TimedNotification) {
        notification.initView(context)
        notification.view.setOnClickListener {
            actionListener?.onNotificationClick(notification)
        }
        if (notification is NotificationView) {
            notification.getSecondButton()?.setOnClickListener {
                actionListener?.onPrimaryAction(notification)
                closeNotification(notification)
            }
            notification.getFirstButton()?.setOnClickListener {
                actionListener?.onSecondaryAction(notification)
                closeNotification(notification)
            }
        }
    }

    /**
     * The view starts one full height above its slot and slides down to rest. An index larger than
     * the child count falls back to 0, the bottom; -1 makes addView append it on top.
     */
    private fun addNotificationView(notification: TimedNotification, index: Int) {
        val view = notification.view
        addView(
            view,
            if (index > childCount) {
                0
            } else {
                index
            },
            createLayoutParams(notification)
        )
        view.apply {
            translationY = -ViewUtils.fullHeight(this).toFloat()
            animate().apply {
                translationY(0f)
                interpolator = LinearOutSlowInInterpolator()
            }
        }
    }

    /**
     * Loops over a copy so removals don't break the iteration, and matches exact classes only, not
     * subclasses. The head is closed with animation so the next one gets a timer; the others are
     * removed at once.
     */
    private fun <T : TimedNotification> removeByClass(notificationClass: Class<T>) {
        notifications.toList().iterator().withIndex().forEach { (i, notification) ->
            if (notification.javaClass == notificationClass) {
                if (i == 0) {
                    closeNotification(notification)
                } else {
                    removeNotificationView(notification)
                }
            }
        }
    }

    /**
     * Only one timer exists at a time, so any earlier pending dismiss is dropped. A notification
     * without a duration stays until closed, swiped or cleared.
     */
    private fun scheduleAutoDismiss(notification: TimedNotification) {
        dismissHandler.removeCallbacksAndMessages(null)
        if (notification.hasDuration) {
            dismissHandler.postDelayed({
                hideNotification(notification)
            }, notification.durationMillis)
        }
    }

    // -1 appends the view after all other children, i.e. on top of them
    private fun findInsertIndex(notification: TimedNotification): Int {
        // NORMAL takes the queue index of the first NORMAL entry, or 0 if there is none; for a
        // queue [HIGH, NORMAL] that gives 1. The new notification is not counted, since this runs
        // before it is pushed.
        return when (notification.priority) {
            NotificationPriority.HIGH -> -1
            NotificationPriority.NORMAL -> notifications.indexOfFirst { it.priority == NotificationPriority.NORMAL }.takeUnless { it == -1 }
                ?: 0
        }
    }

    private fun dispatchEvent(event: Event) {
        when (event) {
            is NotificationCancelBase -> removeByEventType(event)
            is TimedNotification -> enqueueNotification(event)
        }
    }

    private fun hideNotification(notification: TimedNotification) {
        slideOutView(notification.view)
        removeFromQueue(notification)
    }

    private fun createLayoutParams(notification: TimedNotification): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            // Only the last child, drawn on top, can be swiped; a swipe removes the view at once,
            // advances the queue and reports onNotificationDismissed.
            it.behavior = object : SwipeFixed<View>() {
                override fun canSwipeDismissView(view: View): Boolean {
                    return view === getChildAt(childCount - 1)
                }

            }.apply {
                setSwipeDirection(2)
                setDismissListener(object : SwipeDismissListener() {
                    override fun onDismiss(view: View) {
                        removeView(notification.view)
                        removeFromQueue(notification)
                        actionListener?.onNotificationDismissed(notification)
                    }
                })
            }
        }
    }

    /**
     * Duplicates by equals are ignored. With a delay of 2000 and the head shown at uptime 10000,
     * an enqueue at 11000 gets showTime 12000 and is posted for then; at 12500 it would show at
     * once. The stable sort keeps equal priorities newest first.
     */
    fun enqueueNotification(notification: TimedNotification) {
        if (notification in notifications) {
            return
        }
        bindClickListeners(notification)
        val insertIndex = findInsertIndex(notification)
        if (shouldShowImmediately()) {
            notification.showTime = SystemClock.uptimeMillis()
            showNotification(notification, insertIndex)
        } else {
            notification.showTime = nextShowTime()
            showHandler.postAtTime({
                showNotification(notification, insertIndex)
            }, notification.showTime)
        }
        notifications.push(notification)
        if (notifications.size > 1) {
            notifications.sortWith(compareBy { it.priority.value })
        }
    }

    /**
     * Each call adds another subscription; a stream error is only logged and ends that
     * subscription.
     */
    fun subscribeToEvents(subscribeClasses: List<Class<out Event>>) {
        val disposable = bus.observeNotifications(subscribeClasses).subscribe(
            { event ->
                dispatchEvent(event)
            },
            { error ->
                Log.d("subscribe", error.localizedMessage ?: "undefined throwable")
            }
        )

        subscriptions.add(disposable)
    }

    fun closeNotification(notification: TimedNotification) {
        hideNotification(notification)
    }

    /**
     * Pending shows and dismisses are dropped so they never run on a detached view; bus
     * subscriptions stay until clearSubscriptions.
     */
    override fun onDetachedFromWindow() {
        showHandler.removeCallbacksAndMessages(null)
        dismissHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * With no children the overlay height is 0, so every down event at or below the top edge is
     * declined.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // down events below the first child's height are not handled here
        return if (ev.action == MotionEvent.ACTION_DOWN && ev.y >= getOverlayHeight()) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    /**
     * Entries whose showTime is still ahead were never displayed and are dropped; all but the head
     * are then removed without animation, and the head slides out.
     */
    fun clearNotifications() {
        showHandler.removeCallbacksAndMessages(null)
        dismissHandler.removeCallbacksAndMessages(null)
        if (notifications.isNotEmpty()) {
            val uptimeMillis = SystemClock.uptimeMillis()
            notifications.filter { it.showTime > uptimeMillis }
                .forEach(this::removeNotificationView)
            while (notifications.size > 1) {
                removeNotificationView(notifications.last)
            }
            if (notifications.isNotEmpty()) {
                hideNotification(notifications.first)
            }
        }
    }

    /**
     * True when nothing is queued or the head appeared more than notificationOverlayDelay ago.
     */
    private fun shouldShowImmediately(): Boolean {
        return notifications.isEmpty() || (SystemClock.uptimeMillis() - notifications.first.showTime) > notificationOverlayDelay
    }

    /**
     * Based on the head, so several notifications queued within one window all get the same show
     * time.
     */
    private fun nextShowTime(): Long {
        return notifications.first.showTime + notificationOverlayDelay
    }

    /**
     * Height of the first child, the lowest in the stack, or 0 when there are none.
     */
    private fun getOverlayHeight(): Int {
        return children.map { it.height }.firstOrNull() ?: 0
    }

    /**
     * Only CancelNotificationRequest is handled; other cancel events do nothing.
     */
    private fun removeByEventType(event: NotificationCancelBase) {
        when (event) {
            is CancelNotificationRequest<*> -> removeByClass(event.notificationClass)
        }
    }

    /**
     * Disposes all bus subscriptions; the view can subscribe again afterwards.
     */
    fun clearSubscriptions() {
        subscriptions.clear()
    }

    /**
     * onPrimaryAction and onSecondaryAction fire only for NotificationView instances, each
     * followed by closing the notification.
     */
    interface Listener {
        fun onNotificationClick(notification: TimedNotification)
        fun onPrimaryAction(notification: NotificationView)
        fun onSecondaryAction(notification: NotificationView)
        fun onNotificationDismissed(notification: TimedNotification)
    }

    abstract class Event

    companion object
}
