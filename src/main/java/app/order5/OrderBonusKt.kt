package app.order5

/**
 * A cancelled order earns no driver bonus, so its bonus is not shown, as in the order lists.
 */
fun Order.isBonusExcluded(): Boolean = isCanceled
