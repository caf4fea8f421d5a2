/*
 * Exception with a nullable sub-code and the default null cause.
 */
package app.errors

class DefaultException(
    subCode: Int?
) : SubCodeException(subCode)
