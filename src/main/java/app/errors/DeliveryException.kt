/*
 * Runtime exception that stores a nullable sub-code and no cause.
 */
package app.errors

class DeliveryException(
    subCode: Int?,
) : SubCodeException(subCode)
