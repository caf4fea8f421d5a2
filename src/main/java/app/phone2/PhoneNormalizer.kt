/*
 * Trims a phone number and drops all spaces and plus signs, while null stays null.
 */
package app.phone2

fun normalizePhone(phone: String?): String? {
    return phone?.trim()?.toString()
        ?.replace(" ", "")
        ?.replace("+", "")
}
