package cards

import util.card.maskCardNumber

/**
 * The card number as the confirmation dialog shows it: only its last four digits.
 */
fun formatCardNumber(cardNumber: String): String = cardNumber.maskCardNumber()
