/*
 * Marks a view that can be closed and also disposed.
 */
package bonus.details.active

import mvp.Disposable

interface CloseableView : Disposable {
    fun close()
}
