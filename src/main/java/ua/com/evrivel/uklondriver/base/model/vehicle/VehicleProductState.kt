/*
 * Describes a vehicle's availability for one product type, together with its conditions.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

import app.order5.ProductType

data class VehicleProductState(
    val productType: ProductType,
    val productConditions: List<ProductCondition>,
    val state: State
) {

    data class ProductCondition(
        val code: String,
        val value: String,
        val active: Boolean
    )

    /**
     * Three-valued availability, so INACCESSIBLE is a separate case from DISABLED.
     */
    enum class State {
        ENABLED,
        DISABLED,
        INACCESSIBLE
    }
}
