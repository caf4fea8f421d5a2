/*
 * Pure string predicates over a product condition's code and value.
 */
package vehicle.presentation

import ua.com.evrivel.uklondriver.base.model.vehicle.isCashlessPostPayment

/**
 * Since && binds tighter than ||, this reads as: repurchase with any value, or extra_weight with
 * value extra_weight, or the cashless post-payment test.
 */
fun isRepurchaseOrExtraWeightCondition(conditionCode: String, conditionValue: String): Boolean =
    conditionCode == "repurchase" ||
        conditionCode == "extra_weight" && conditionValue == "extra_weight" ||
        isCashlessPostPayment(conditionCode, conditionValue)

fun isDeliveryTypeCondition(conditionCode: String, conditionValue: String): Boolean =
    conditionCode == "delivery_type" && (conditionValue == "to_door" || conditionValue == "by_address")
