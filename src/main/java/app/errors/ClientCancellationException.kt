/*
 * Passes an optional sub-code to SubCodeException and adds no state of its own.
 */
package app.errors

class ClientCancellationException(
    subCode: Int? = null,
) : SubCodeException(subCode)
