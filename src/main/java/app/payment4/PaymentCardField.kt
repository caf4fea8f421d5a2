/*
 * Five card input fields, in this order: number, expiry month, expiry year, CVV, holder name.
 */
package app.payment4

enum class PaymentCardField {
    CARD_NUMBER,
    EXPIRY_MONTH,
    EXPIRY_YEAR,
    CVV,
    HOLDER_NAME,
}
