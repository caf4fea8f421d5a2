/*
 * Describes an ordered product as a ProductType, standard by default, plus typed conditions that
 * carry their details as raw strings.
 */
package app.order5

data class Product(
        val productType: ProductType = ProductType.standard(),
        val productConditions: List<ProductCondition> = emptyList()
) {
    /**
     * Reads productType directly, so both names always agree.
     */
    val type: ProductType
        get() = productType

    data class ProductCondition(
            val conditionType: ConditionType,
            val data: String
    ) {
        enum class ConditionType {
            CAR_SEAT_TYPE,
            MINIVAN_SEATS,
            TRANSMISSION_TYPE,
            DELIVERY_TYPE
        }
    }
}
