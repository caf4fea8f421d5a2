/*
 * Navigation contract for the top-up screen; close ends it.
 */
package courier.replenish

import mvp.Disposable

interface ReplenishNavigator : Disposable {
    fun close()
}
