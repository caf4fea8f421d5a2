/*
 * A SubCodeException subclass whose only input is a nullable sub-code.
 */
package app.errors

class FeedFailureException(
    subCode: Int? = null,
) : SubCodeException(subCode)
