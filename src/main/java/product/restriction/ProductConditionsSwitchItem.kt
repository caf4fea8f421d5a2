/*
 * Holds one condition toggle's display state; only isActive is mutable, so it can change in place.
 */
package product.restriction

import androidx.annotation.ColorRes

data class ProductConditionsSwitchItem(
    @ColorRes val textColor: Int,
    val conditionCode: String,
    val conditionValue: String,
    var isActive: Boolean,
    val isEnabled: Boolean
)
