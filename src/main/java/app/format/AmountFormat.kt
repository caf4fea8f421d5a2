package app.format

import app.amount.Price

/**
 * Форматировать сумму как строку с символом валюты.
 *
 * @param withSign Необходимо ли отобразить знак суммы
 * @return строка с символом валюты.
 */
fun Price.formatSigned(withSign: Boolean) = amount.formatWithCurrency(currencySymbol, withSign)
