/*
 * Formats a money amount while it is being typed, keeping the user's decimal input visible: a
 * trailing point is kept, and the number of typed decimals decides how the value is built.
 */
package app.filters.editor

import app.money.MoneyAmount
import java.math.BigDecimal
import java.math.RoundingMode

fun formatAmount(
    value: BigDecimal,
    valueWithoutSpaces: String,
): String {
    // valueWithoutSpaces must be non-empty, since last() throws on an empty string.
    val lastSymbol = valueWithoutSpaces.last()
    // Keep a trailing decimal point while the amount is being typed
    return if (lastSymbol == '.') {
        val formattedValue = MoneyAmount(value, round = RoundingMode.DOWN).formatByPolicy() + "."
        formattedValue
    } else {
        formatWithDecimals(value, valueWithoutSpaces)
    }
}

private fun formatWithDecimals(
    value: BigDecimal,
    valueWithoutSpaces: String,
): String {
    val split = valueWithoutSpaces.split(".")
    val formattedValue = if (split.size > 1) {
        val decimals = split.lastOrNull()
        decimals?.let {
            formatSecondPart(it, value)
        } ?: MoneyAmount(value, 0, RoundingMode.DOWN).formatByPolicy()
    } else {
        MoneyAmount(value, round = RoundingMode.DOWN).formatByPolicy()
    }
    return formattedValue
}

/**
 * Example: for "12.5" one decimal was typed, so the value is built with 1 and shown with coins
 * forced; for "12.50" it is built with 2 and uses the default policy.
 */
private fun formatSecondPart(
    secondPart: String,
    value: BigDecimal,
): String =
    if (secondPart.length == 1) {
        MoneyAmount(value, 1, RoundingMode.DOWN)
            .formatByPolicy(coinsPolicy = MoneyAmount.CoinsPolicy.SHOW_COINS)
    } else {
        MoneyAmount(value, 2, RoundingMode.DOWN)
            .formatByPolicy()
    }
