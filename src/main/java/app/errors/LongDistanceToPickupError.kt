/*
 * Named Error but a SubCodeException, taking a sub-code that defaults to null.
 */
package app.errors

class LongDistanceToPickupError(
    subCode: Int? = null,
) : SubCodeException(subCode)
