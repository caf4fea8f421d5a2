/*
 * The two payment flows: adding a card or transferring money.
 */
package app.payment

enum class PaymentAction {
    ADD_CARD,
    TRANSFER_MONEY
}
