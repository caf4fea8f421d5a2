/*
 * Immutable holder of one required boolean flag; it has no default value.
 */
package app.driver.config

data class OrdersChain(
    val isOrdersChainEnabled: Boolean
)
