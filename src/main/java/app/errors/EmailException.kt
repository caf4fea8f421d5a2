/*
 * Exception type that carries a nullable sub-code and no cause.
 */
package app.errors

class EmailException(
    subCode: Int?,
) : SubCodeException(subCode)
