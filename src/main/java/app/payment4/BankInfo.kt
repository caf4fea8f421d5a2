/*
 * Serializable pair of bank code and bank name, both defaulting to empty strings when left out.
 */
package app.payment4

import java.io.Serializable

data class BankInfo(
    val code: String = "",
    val name: String = "",
) : Serializable
