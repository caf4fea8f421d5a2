/*
 * Exception with a nullable sub-code and no cause parameter.
 */
package app.errors

class KitException(
    subCode: Int?,
) : SubCodeException(subCode)
