/*
 * Exception with a nullable sub-code; callers cannot attach a cause to it.
 */
package app.errors

class EntityException(
    subCode: Int?,
) : SubCodeException(subCode)
