/*
 * Exception whose constructor requires a non-null integer sub-code.
 */
package app.errors

class InvoiceException(
    subCode: Int,
) : SubCodeException(subCode)
