/*
 * Parses payment method strings without regard to case; unlike the other resolvers, it returns
 * null for unknown or null input instead of a default.
 */
package app.domain

enum class PaymentMethod2(val value: String) {
    CARD("card"),
    CASH("cash"),
    WALLET("wallet"),
    FLEET_CASHLESS_WITHDRAWAL("fleet_cashless_withdrawal"),
    ;

    companion object Resolver {
        fun fromValue(type: String?): PaymentMethod2? =
            entries.firstOrNull { it.value.equals(type, ignoreCase = true) }
    }
}
