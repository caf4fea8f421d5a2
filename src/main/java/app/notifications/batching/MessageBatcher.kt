/*
 * Collects carrier messages and hands them to onLaunch in batches, converted to Notification
 * lists, on the main thread. enqueue adds a message under the instance lock and posts a delayed
 * FIRE to the main-looper handler. The handler then copies, converts, launches and clears the
 * whole queue under the same lock. Each enqueue posts its own FIRE, so later ones may find an
 * empty queue, which convertAndLaunch skips.
 */
package app.notifications.batching

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import messaging.MessageToCarrier
import app.notification3.Notification2 as Notification
import java.util.LinkedList
import java.util.Queue

@SuppressLint("HandlerLeak")
class MessageBatcher(
    private val context: Context,
    private val onLaunch: (context: Context, list: ArrayList<Notification>) -> Unit
) {
    private val pending: Queue<MessageToCarrier> = LinkedList()

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                FIRE -> {
                    // Locks the batcher rather than the handler, so a flush and a concurrent
                    // enqueue cannot interleave.
                    synchronized(this@MessageBatcher) {
                        // Hands onLaunch a copy, so the pending.clear() that follows cannot empty
                        // the launched list.
                        with(ArrayList<MessageToCarrier>(pending)) { convertAndLaunch(this) }
                        pending.clear()
                    }
                }
                else -> throw RuntimeException("Handle it!")
            }
        }
    }

    private fun convertAndLaunch(list: ArrayList<MessageToCarrier>) {
        if (list.isNotEmpty()) {
            val notifications = list.map {
                Notification(
                    uid = it.uid,
                    message = it.message,
                    title = it.title,
                    type = when (it.category) {
                        MessageToCarrier.Category.UNSPECIFIED -> Notification.Type.UNDEFINED
                        MessageToCarrier.Category.SYSTEM -> Notification.Type.NOTIFICATION
                        MessageToCarrier.Category.MARKETING -> Notification.Type.MARKETING
                    }
                )
            }
            onLaunch.invoke(context, ArrayList(notifications))
        }
    }

    /**
     * Example: three quick calls post FIRE at 400, 800 and 1200 ms, and the later two find nothing
     * queued.
     */
    fun enqueue(message: MessageToCarrier) {
        synchronized(this) {
            pending.add(message)
            // The delay grows with the queue; the first flush drains everything queued so far.
            handler.sendEmptyMessageDelayed(FIRE, pending.size * 400L)
        }
    }

    companion object {
        private const val FIRE = 0x1
    }
}
