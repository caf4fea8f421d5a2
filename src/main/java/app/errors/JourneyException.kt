/*
 * Exception that demands a non-null sub-code when it is constructed.
 */
package app.errors

class JourneyException(
    subCode: Int,
) : SubCodeException(subCode)
