/*
 * Navigation the courier account presenter needs; it is also disposable.
 */
package app.courier.contract

import mvp.Disposable

interface CourierAccountRouter : Disposable {
    fun navigateToAccountRemoval()
}
