/*
 * Named Error but a SubCodeException, passing an optional sub-code that defaults to null.
 */
package app.errors

class ForbiddenOrderStatusError(
    subCode: Int? = null,
) : SubCodeException(subCode)
