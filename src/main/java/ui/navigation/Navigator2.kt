/*
 * Contract for closing a screen and showing a message, also disposable.
 */
package ui.navigation

import mvp.Disposable

interface Navigator2 : Disposable {
    fun close()
    fun showMessage(message: String)
}
