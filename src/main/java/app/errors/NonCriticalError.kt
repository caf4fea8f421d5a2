/*
 * Named Error but a SubCodeException, with an optional sub-code defaulting to null.
 */
package app.errors

class NonCriticalError(
    subCode: Int? = null,
) : SubCodeException(subCode)
