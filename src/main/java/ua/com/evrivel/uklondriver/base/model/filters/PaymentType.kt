/*
 * Payment types, each keyed by the string code in type.
 */
package ua.com.evrivel.uklondriver.base.model.filters

enum class PaymentType(val type: String) {
    CASH("Cash"),
    CASHLESS("Cashless"),
    ANY("any");

    companion object {
        fun getPaymentType(type: String): PaymentType {
            // The match ignores case, so "cash" gives CASH; any unmatched code falls back to ANY.
            return values().find { it.type.equals(type, ignoreCase = true) }
                    ?: ANY
        }
    }
}
