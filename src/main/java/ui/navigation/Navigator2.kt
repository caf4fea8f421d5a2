package ui.navigation

import core.Disposable

/**
 * Also a Disposable, so its owner must dispose of it when done.
 */
interface Navigator2 : Disposable {
    fun close()
    fun showMessage(message: String)
}
