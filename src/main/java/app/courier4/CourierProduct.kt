/*
 * Groups a courier product code with its purchase option and its onboarding, active and editable
 * flags.
 */
package app.courier4

data class CourierProduct(
    val productCode: CourierProductState.ProductCode,
    val productCondition: PurchaseOption,
    val needOnboarding: Boolean,
    val isActive: Boolean,
    val isEditable: Boolean
)
