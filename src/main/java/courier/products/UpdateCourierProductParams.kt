/*
 * Holds the product code, condition code, new value and active flag for one courier condition
 * update.
 */
package courier.products

import app.courier4.CourierProductState

data class UpdateCourierProductParams(
    val productCode: CourierProductState.ProductCode,
    val code: CourierProductState.ProductCondition.ConditionCode,
    val value: CourierProductState.ProductCondition.ConditionValue,
    val isActive: Boolean,
)
