/*
 * Takes a sub-code and a cause, each nullable, and passes both to SubCodeException.
 */
package app.errors

class HotShopGroupException(
    subCode: Int?,
    cause: Throwable?,
) : SubCodeException(subCode, cause)
