/*
 * Exception that requires a non-null sub-code from every caller.
 */
package app.errors

class BookingException(
    subCode: Int,
) : SubCodeException(subCode)
