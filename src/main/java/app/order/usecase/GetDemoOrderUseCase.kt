/*
 * Returns the current demo order straight from the region section.
 */
package app.order.usecase

import app.driver2.DriverApi.OrderRegionApi
import app.order5.DemoOrder

class GetDemoOrderUseCase(
    private val demoOrdersSection: OrderRegionApi
) {

    fun execute(): DemoOrder = demoOrdersSection.getOrder()
}
