package app.courier4

/** Является ли условие возвратом по наличным */
fun CourierProductState.ProductCondition.isRepurchaseCash() =
    code == CourierProductState.ProductCondition.ConditionCode.REPURCHASE &&
        value == CourierProductState.ProductCondition.ConditionValue.CASH
