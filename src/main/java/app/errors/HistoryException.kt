/*
 * Sub-code-only exception with the base's default null cause.
 */
package app.errors

class HistoryException(
    subCode: Int?,
) : SubCodeException(subCode)
