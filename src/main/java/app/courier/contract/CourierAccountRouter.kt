package app.courier.contract

import u1.Disposable

/**
 * Implementations must also be disposable.
 */
interface CourierAccountRouter : Disposable {
    fun navigateToAccountRemoval()
}
