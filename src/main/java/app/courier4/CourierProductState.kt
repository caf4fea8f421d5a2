package app.courier4

data class CourierProductState (
    val code: ProductCode,

    val productConditions: List<ProductCondition>,

    val state: ProductState
) {
    /** Продукт с кодом «Доставка курьером» */
    val isDeliveryCourier: Boolean get() = code == ProductCode.DELIVERY_COURIER
    /** Коды продуктов */
    enum class ProductCode(val value: String) {
        DELIVERY_COURIER("delivery_courier"),

        /**
         * The string "undefined" from input also resolves to UNDEFINED.
         */
        UNDEFINED("undefined");
        companion object {
            /**
             * A null or unknown code maps to UNDEFINED instead of throwing.
             */
            fun fromValue(code: String?) = entries.firstOrNull { it.value == code } ?: UNDEFINED
        }
    }
    /** Услвие возврата */
    data class ProductCondition(
        val code: ConditionCode,

        val value: ConditionValue,

        val active: Boolean,

        val editable: Boolean
    ) {
        /** Код условия */
        enum class ConditionCode(val value: String) {
            /**
             * COURIER shares its string with ConditionValue.COURIER, but the two enums are parsed
             * separately.
             */
            COURIER("courier"),
            REPURCHASE("repurchase"),

            UNDEFINED("");

            companion object {
                /**
                 * firstOrNull takes the first match, so the values must stay distinct. A null or
                 * unknown code gives UNDEFINED.
                 */
                fun fromValue(code: String?) = entries.firstOrNull { it.value == code } ?: UNDEFINED
            }
        }

        /** Значение условия */
        enum class ConditionValue(val value: String) {
            COURIER("courier"),
            CASH("cash"),

            UNDEFINED("");

            companion object {
                fun fromValue(code: String?) = entries.firstOrNull { it.value == code } ?: UNDEFINED
            }
        }
    }

    /** Состояние продукта */
    enum class ProductState {
        /** Доступность изменения состояния продукта (вкл/выкл) показывается, состоние включено  */
        ENABLED,
        /** Доступность изменения состояния продукта (вкл/выкл) показывается, состоние выключено */
        DISABLED,
        /** Недоступность изменения состояния продукта (вкл/выкл) */
        INACCESSIBLE
    }
}
