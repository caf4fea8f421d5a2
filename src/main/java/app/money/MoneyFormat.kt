package app.money

// Top-level names for the MoneyAmount formatters, which some files import by name. A call on a
// MoneyAmount reaches the member of the same name.

fun MoneyAmount.format(policy: MoneyAmount.CoinsPolicy = MoneyAmount.CoinsPolicy.STRIP_TRAILING_ZERO): String =
    formatByPolicy(coinsPolicy = policy)

fun MoneyAmount.formatByPolicy(policy: MoneyAmount.CoinsPolicy): String = formatByPolicy(coinsPolicy = policy)

fun MoneyAmount.formatSmart(): String = formatSmart(isAbsValue = false)

fun MoneyAmount.toDisplayString(): String = format()
