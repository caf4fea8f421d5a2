/*
 * Exception type told apart only by its class; it holds a nullable sub-code.
 */
package app.errors

class CapacityException(
    subCode: Int?,
) : SubCodeException(subCode)
