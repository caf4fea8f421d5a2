package app.domain

/** A payment processing system under the code the server names it by. */
enum class PaymentProvider(val code: String) {
    FONDY("fondy"),
    MONO("mono"),
    UNLIMINT("unlimint"),
    SOLIDGATE("solidgate"),
    IPAY("ipay"),
    KAPITAL_BANK("kapital_bank"),
    PAYME("payme");

    companion object {
        fun fromValue(value: String?): PaymentProvider? = entries.firstOrNull { it.code == value }
    }
}
