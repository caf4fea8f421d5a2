package money

import app.money.MoneyAmount
import app.money.MoneyAmount.CoinsPolicy

// Formatters under the names that files of package `money` import; each gives the text of
// MoneyAmount's own formatter.

fun MoneyAmount.format(policy: CoinsPolicy = CoinsPolicy.STRIP_TRAILING_ZERO): String = formatByPolicy(coinsPolicy = policy)

fun MoneyAmount.formatByPolicy(policy: CoinsPolicy): String = formatByPolicy(coinsPolicy = policy)

fun MoneyAmount.formatSmart(): String = formatSmart(isAbsValue = false)

/** The amount alone, e.g. 1500.00 gives "1 500"; the caller adds sign and currency. */
fun MoneyAmount.formatAmount(): String = format()
