package order.changes

import mvp.Disposable

/**
 * Disposable view that shows a text message and can close itself.
 */
interface MessageView : Disposable {

    fun showMessage(msg: String)

    fun close()

}
