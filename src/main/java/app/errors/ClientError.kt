/*
 * A SubCodeException, not a java.lang.Error, with a nullable sub-code defaulting to null.
 */
package app.errors

class ClientError(
    subCode: Int? = null,
) : SubCodeException(subCode)
