/*
 * Spaces a phone string at the mask's gaps, so +123456789012 becomes +123 45 678 90 12; existing
 * spaces and shorter strings are kept.
 */
package app.support2

fun formatPhoneNumber(phoneNumber: String): String {
    val mask = "+000 00 000 00 00"
    val sb = StringBuilder(phoneNumber)
    val insertPositions = mask.indices.filter { mask[it] == ' ' }
    insertPositions.forEach { position ->
        if (sb.length > position && sb[position] != ' ') {
            sb.insert(position, ' ')
        }
    }
    return sb.toString()
}
