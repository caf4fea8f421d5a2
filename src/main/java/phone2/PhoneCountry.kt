/*
 * Serializable country entry for phone input whose identity is its ISO code alone, compared
 * without case; equals and hashCode agree, so "UA" and "ua" count as one country.
 */
package phone2

import java.io.Serializable

class PhoneCountry(
    val name: String,
    val iso: String,
    val dialCode: String,
    val priority: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        return other is PhoneCountry &&
                other.iso.equals(iso, ignoreCase = true)
    }

    override fun hashCode(): Int {
        return iso.lowercase().hashCode()
    }


    override fun toString(): String {
        return "PhoneCountry(name=$name, iso=$iso, dialCode=$dialCode, priority=$priority)"
    }
}
