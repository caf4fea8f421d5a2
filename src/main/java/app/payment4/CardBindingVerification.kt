package app.payment4

/** The result of confirming a card binding: the bound card's id. */
data class CardBindingVerification(val cardId: String)
