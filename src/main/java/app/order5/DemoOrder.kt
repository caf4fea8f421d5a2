/*
 * Pairs an Order2 with its DemoOrderAdditionalInfo in one value.
 */
package app.order5

data class DemoOrder(
    val order: Order2,
    val additionalInfo: DemoOrderAdditionalInfo,
)
