package app.courier4

import app.courier4.CourierProductState.ProductCondition

/** Варианты условия возврата */
sealed class PurchaseOption(
    val code: ProductCondition.ConditionCode,
    val value: ProductCondition.ConditionValue
) {
    /** Возврат по наличным */
    data object PurchaseInCash : PurchaseOption(
        code = ProductCondition.ConditionCode.REPURCHASE,
        value = ProductCondition.ConditionValue.CASH
    )
}
