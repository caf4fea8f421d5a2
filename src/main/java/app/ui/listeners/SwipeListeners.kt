package app.ui.listeners

import com.zerobranch.layout.SwipeLayout

/**
 * Constructs a Swipe Layout listener to handle onOpen
 * events.
 *
 * @param onOpen a callback for when the layout is opened
 */
fun createOpenListener(onOpen: () -> Unit): SwipeLayout.d_2 {
    // Every call runs onOpen; position and isOpen are ignored.
    return object : SwipeLayout.d_2 {
        override fun a(position: Int, isOpen: Boolean) {
            onOpen()
        }

        /**
         * Close events are deliberately ignored.
         */
        override fun onClose() {}
    }
}

/** The listeners under the name their callers use. */
object SwipeListeners {
    fun createOpenListener(onOpen: () -> Unit): SwipeLayout.d_2 = app.ui.listeners.createOpenListener(onOpen)
}
