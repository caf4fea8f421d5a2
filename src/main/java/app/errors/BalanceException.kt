/*
 * Sub-code exception with a nullable code and no wrapped cause.
 */
package app.errors

class BalanceException(
    subCode: Int?,
) : SubCodeException(subCode)
