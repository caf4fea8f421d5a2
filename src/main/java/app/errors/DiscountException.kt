/*
 * Exception whose constructor demands a non-null integer sub-code.
 */
package app.errors

class DiscountException(
    subCode: Int,
) : SubCodeException(subCode)
