/*
 * Sub-code-only exception; the cause stays at its default of null.
 */
package app.errors

class DateException(
    subCode: Int?,
) : SubCodeException(subCode)
