/*
 * Screen contract that is Disposable and can also be closed.
 */
package product.restriction

import mvp.Disposable

interface ClosableScreen : Disposable {

    fun close()
}
