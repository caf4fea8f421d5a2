/*
 * Carries a nullable sub-code, null when omitted, through SubCodeException with no extra state.
 */
package app.errors

class ActivationProhibitedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
