/*
 * Receives the outcome of a payment as nullable card data.
 */
package app.payment

import app.card.CardData

internal interface ActionHandler {
    fun onPaymentResult(cardData: CardData?)
}
