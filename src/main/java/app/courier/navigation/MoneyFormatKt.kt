/*
 * Formats a nullable money amount with a currency symbol through a localized format string, using
 * the US locale, and prints "?" when the amount is null.
 */
package app.courier.navigation

import android.content.Context
import app.analytics.impl.StringResources
import app.locale.getStringSafe
import app.money.MoneyAmount
import java.util.Locale

fun MoneyAmount?.formatAmount(context: Context, currencySymbol: String): String {
    return String.format(
        Locale.US, context.getStringSafe(StringResources.amountWithCurrencyFormat),
        this?.toPlainString() ?: "?",
        currencySymbol
    )
}
