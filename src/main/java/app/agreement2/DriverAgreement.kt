/*
 * Holds an agreement's id and text for one request type.
 */
package app.agreement2

import app.domain.RequestType

data class DriverAgreement(
    val id: String,
    val text: String,
    val type: RequestType
)
