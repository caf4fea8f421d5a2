package order.changes

import mvp.Disposable

/**
 * Disposable view that shows a text message and can close itself, and tells whether it is only
 * being recreated.
 */
interface MessageView : Disposable {

    fun showMessage(msg: String)

    fun close()

    fun isChangingConfigurations(): Boolean

}
