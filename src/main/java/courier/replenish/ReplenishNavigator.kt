package courier.replenish

import navigation.Disposable

/**
 * Closing is the only navigation: both completion and cancel end the screen here.
 */
interface ReplenishNavigator : Disposable {
    fun close()
}
