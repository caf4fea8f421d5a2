/*
 * A SubCodeException whose optional sub-code isExpectedError does not inspect.
 */
package app.errors

class InvalidDateException(
    subCode: Int? = null,
) : SubCodeException(subCode)
