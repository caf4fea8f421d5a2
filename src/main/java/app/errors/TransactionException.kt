/*
 * An error that hands its optional sub code, default null, to SubCodeException.
 */
package app.errors

class TransactionException(
    subCode: Int? = null,
) : SubCodeException(subCode)
