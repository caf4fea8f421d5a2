/*
 * Hands its sub-code, null by default, to SubCodeException unchanged.
 */
package app.errors

class DelegatedRequestException(
    subCode: Int? = null,
) : SubCodeException(subCode)
