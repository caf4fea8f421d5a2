/*
 * Base for broadcast notification events, each with an optional duration, a priority and optional
 * Bundle data. Subclasses supply createView, and initView stores the result in view.
 */
package app.notification

import android.content.Context
import android.os.Bundle
import android.view.View
import app.notification2.NotificationPriority
import kotlin.properties.Delegates
import ua.com.evrivel.core.notification.NotificationBroadcastView

abstract class TimedNotification(
    val durationMillis: Long = -1L,
    val priority: NotificationPriority = NotificationPriority.NORMAL,
    private val data: Bundle? = null,
) : NotificationBroadcastView.Event() {

    lateinit var view: View
    /**
     * Reading showTime before it is assigned throws IllegalStateException.
     */
    var showTime: Long by Delegates.notNull()

    protected abstract fun createView(context: Context): View

    val hasDuration
        get() =
            durationMillis != -1L

    open val notificationData: Bundle?
        get() =
            data

    /**
     * Equality depends only on the runtime class, so two instances of the same subclass are equal
     * whatever their data.
     */
    override fun equals(other: Any?) =
        other?.javaClass == javaClass

    /**
     * Must be called before view is read, because reading the lateinit view earlier throws.
     */
    fun initView(context: Context) {
        view =
            createView(context)
    }
}
