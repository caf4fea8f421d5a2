package app.ui.listeners

import com.zerobranch.layout.SwipeLayout

object SwipeListeners {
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
}
