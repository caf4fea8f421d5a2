/*
 * Contract for a receiver that can close itself, show a text message and be disposed.
 */
package app.dialog3

import mvp.Disposable

interface OrderChangesListener : Disposable {

    fun close()
    fun showMessage(message: String)

}
