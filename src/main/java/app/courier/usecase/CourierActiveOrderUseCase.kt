/*
 * Wraps a courier orders API dependency and declares no members of its own.
 */
package app.courier.usecase

import app.driver2.DriverApi

class CourierActiveOrderUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi,
) {
}
