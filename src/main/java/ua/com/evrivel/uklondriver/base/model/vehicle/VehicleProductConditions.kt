/*
 * Models a vehicle product's conditions together with the restriction state and the rules behind
 * it. Each rule pairs a required value with the driver's current value, a satisfied flag and a
 * manual-disable flag. Rules are grouped as editable or accessible, and each group nests its own
 * rule classes, some sharing a name with the other group's.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

data class VehicleProductConditions(
    val productCode: String,
    val productConditions: List<ProductCondition>,
    val isActive: Boolean?,
    val restriction: ProductConditionRestriction,
    val restrictionRules: RestrictionRules?
) {
    /**
     * value and isActive are var, so a condition can be changed in place while the other fields
     * stay fixed.
     */
    data class ProductCondition(
        val conditionCode: String,
        var value: String,
        var isActive: Boolean
    )

    data class RestrictionRules(
        val editable: Editable?,
        val accessible: Accessible?
    ) {
        data class Editable(
            val minWorkdays: MinWorkdays?,
            val minCompletedOrders: MinCompletedOrders?
        ) {
            /**
             * isSatisfied is stored as given and is not computed here from requiredValue and
             * currentValue.
             */
            data class MinWorkdays(
                val requiredValue: Int,
                val currentValue: Int,
                val isSatisfied: Boolean,
                val isManualDisabled: Boolean
            )

            data class MinCompletedOrders(
                val requiredValue: Int,
                val currentValue: Int,
                val isSatisfied: Boolean,
                val isManualDisabled: Boolean
            )
        }

        data class Accessible(
            val minRating: MinRating?,
            val maxPercentagesCanceledOrders: MaxPercentagesCanceledOrders?,
            val minWorkdays: MinWorkdays?,
            val minCompletedOrders: MinCompletedOrders?,
            val driverInFleet: DriverInFleet?
        ) {
            data class MinRating(
                val requiredValue: Float,
                val currentValue: Float,
                val isSatisfied: Boolean,
                val isManualDisabled: Boolean
            )

            data class MaxPercentagesCanceledOrders(
                val requiredValue: Float,
                val currentValue: Float,
                val isSatisfied: Boolean,
                val isManualDisabled: Boolean
            )

            /**
             * This is a distinct type from Editable.MinWorkdays despite the same name and fields,
             * so one cannot be passed where the other is expected.
             */
            data class MinWorkdays(
                val requiredValue: Int,
                val currentValue: Int,
                val isSatisfied: Boolean,
                val isManualDisabled: Boolean
            )

            data class MinCompletedOrders(
                val requiredValue: Int,
                val currentValue: Int,
                val isSatisfied: Boolean,
                val isManualDisabled: Boolean
            )

            data class DriverInFleet(
                val requiredValue: Boolean,
                val currentValue: Boolean,
                val isSatisfied: Boolean,
                val isManualDisabled: Boolean
            )
        }
    }

    enum class ProductConditionRestriction(val type: String) {
        READONLY("readonly"),
        INACCESSIBLE("inaccessible"),
        NONE("none");

        companion object {
            /**
             * Matches by exact, case-sensitive equality on type, so null, unknown or differently
             * cased input such as "READONLY" falls back to NONE.
             */
            fun getProductConditionRestrictionType(type: String?): ProductConditionRestriction {
                return values().find { it.type == type } ?: NONE
            }
        }
    }
}
