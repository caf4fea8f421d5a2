/*
 * Runtime exception that carries a nullable sub-code and no cause, through SubCodeException.
 */
package app.errors

class AbortException(
    subCode: Int?,
) : SubCodeException(subCode)
