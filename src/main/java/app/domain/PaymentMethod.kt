package app.domain

/** Where withdrawn funds are paid out to. */
enum class PaymentMethod {
    WALLET,
    PAYMENT_CARD,
    PASHA_PAY,
}
