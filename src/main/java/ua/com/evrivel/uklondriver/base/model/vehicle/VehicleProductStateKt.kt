/*
 * Extension helpers that search a VehicleProductState's productConditions by code, or by the fixed
 * code and value pairs that mark cashless post payment and cash repurchase.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState.ProductCondition

fun VehicleProductState.hasProductCondition(code: String): Boolean {
    return productConditions.any { it.code == code }
}

/**
 * Gives the first condition whose code matches, or null when none does.
 */
fun VehicleProductState.findProductConditionByCode(code: String): ProductCondition? {
    return productConditions.find { it.code == code }
}

fun VehicleProductState.hasCashlessPostPayment(): Boolean {
    return productConditions.any { it.isCashlessPostPayment() }
}

fun ProductCondition.isCashlessPostPayment(): Boolean {
    return isCashlessPostPayment(code, value)
}

/**
 * A plain function so a raw code and value pair can be checked without a ProductCondition; both
 * strings must match exactly, case included.
 */
fun isCashlessPostPayment(code: String, value: String): Boolean {
    return code == "postpayment" && value == "cashless"
}

fun VehicleProductState.hasPurchaseInCash(): Boolean {
    return productConditions.any { it.isPurchaseInCash() }
}

fun ProductCondition.isPurchaseInCash(): Boolean {
    return code == "repurchase"
}
