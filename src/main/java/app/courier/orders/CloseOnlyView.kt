/*
 * Disposable view contract for a screen that can only close or offer a retry.
 */
package app.courier.orders

import mvp.Disposable

interface CloseOnlyView : Disposable {

    fun close()

    fun showRetry()
}
