package util.card

/** The card number with all but its last four digits hidden, e.g. "4111111111111111" -> "**** 1111". */
fun String.maskCardNumber(): String = if (length > 4) "**** ${takeLast(4)}" else this
