package product.restriction

import app.base.Disposable

/**
 * Screen contract that adds an explicit close request to disposal.
 */
interface ClosableScreen : Disposable {

    fun close()
}
