/*
 * A SubCodeException holding only a nullable sub-code that defaults to null.
 */
package app.errors

class PromoCodeArchivedException(
    subCode: Int? = null,
) : SubCodeException(subCode)
