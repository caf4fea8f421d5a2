/*
 * Exception that carries a nullable sub-code without a cause.
 */
package app.errors

class MapException(
    subCode: Int?,
) : SubCodeException(subCode)
