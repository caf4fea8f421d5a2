/*
 * Despite the name, not a java.lang.Error: a SubCodeException with an optional sub-code.
 */
package app.errors

class CancellationError(
    subCode: Int? = null,
) : SubCodeException(subCode)
