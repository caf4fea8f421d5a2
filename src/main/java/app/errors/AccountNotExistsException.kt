/*
 * Passes its sub-code, null by default, to SubCodeException and adds nothing else.
 */
package app.errors

class AccountNotExistsException(
    subCode: Int? = null,
) : SubCodeException(subCode)
