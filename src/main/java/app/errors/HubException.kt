/*
 * Exception with a nullable sub-code and no attached cause.
 */
package app.errors

class HubException(
    subCode: Int?,
) : SubCodeException(subCode)
