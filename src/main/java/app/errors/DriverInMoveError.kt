/*
 * Named Error but a SubCodeException, carrying an optional sub-code that defaults to null.
 */
package app.errors

class DriverInMoveError(
    subCode: Int? = null,
) : SubCodeException(subCode)
