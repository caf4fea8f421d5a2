/*
 * Exception whose sub-code must be non-null, although the base class stores it as nullable.
 */
package app.errors

class BadException(
    subCode: Int,
) : SubCodeException(subCode)
