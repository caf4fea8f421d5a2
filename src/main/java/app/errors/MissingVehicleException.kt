/*
 * Passes an optional sub-code to SubCodeException; isExpectedError treats it as expected.
 */
package app.errors

class MissingVehicleException(
    subCode: Int? = null,
) : SubCodeException(subCode)
