/*
 * Despite the name, a SubCodeException, with a sub-code that defaults to null.
 */
package app.errors

class EtaHasNotComeError(
    subCode: Int? = null,
) : SubCodeException(subCode)
