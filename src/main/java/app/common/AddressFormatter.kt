package app.common

/**
 * Address text as the lists show it: surrounding blanks dropped and inner runs of blanks joined
 * into one space.
 */
object AddressFormatter {

    fun format(address: String?): String? = address?.trim()?.replace(WHITESPACE, " ")

    fun formatAddress(address: String): String = format(address).orEmpty()

    private val WHITESPACE = Regex("\\s+")
}
