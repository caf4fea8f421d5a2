/*
 * Passes an optional sub-code, null by default, to SubCodeException.
 */
package app.errors

class ProcessingException(
    subCode: Int? = null,
) : SubCodeException(subCode)
