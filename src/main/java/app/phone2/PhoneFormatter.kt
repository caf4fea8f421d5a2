/*
 * Parses, validates and formats phone numbers with libphonenumber's shared PhoneNumberUtil. Input
 * is first read as international after a plus is prefixed. Formatting retries against a region
 * when that read fails or the number is invalid, and it returns the input unchanged if both
 * attempts fail.
 */
package app.phone2

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

object PhoneFormatter {
    
    private val phoneUtil = PhoneNumberUtil.getInstance()

    private fun ensurePlusPrefix(rawNumber: String): String {
        // An empty string gets no plus and is returned unchanged.
        return if (rawNumber.isNotEmpty() && rawNumber[0] != '+') {
            "+$rawNumber"
        } else {
            rawNumber
        }
    }

    private fun parseWithRegion(rawNumber: String, region: Region?): Phonenumber.PhoneNumber {
        return phoneUtil.parse(rawNumber, (region ?: Region.UA).getRegionCode())
    }

    private fun parseNumber(rawNumber: String): Phonenumber.PhoneNumber {
        val withPlus = ensurePlusPrefix(rawNumber)
        // With an empty default region, the number must carry its own country code, which the
        // added plus supplies.
        return phoneUtil.parse(withPlus, "")
    }

    // Tries the number as an international one first, then falls back to the expected region.
    private fun parseWithFallback(rawNumber: String, expectedRegion: Region): Phonenumber.PhoneNumber? {
        try {
            val parsed = parseNumber(rawNumber)
            // Throwing here sends an invalid parsed number to the regional fallback, the same as
            // an unparseable one.
            if (!phoneUtil.isValidNumber(parsed)) throw RuntimeException()
            return parsed
        } catch (e: Exception) {
            try {
                // The regional result is not validated before it is returned.
                return parseWithRegion(rawNumber, expectedRegion)
            } catch (_: Exception) {
                return null
            }
        }
    }

    fun formatPhone(phone: String): String {
        return formatPhoneForRegion(phone, Region.UA)
    }

    fun formatPhoneForRegion(phone: String, expectedRegion: Region): String {
        val parsed = parseWithFallback(phone, expectedRegion)
        return parsed?.let { phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) } ?: phone
    }

    fun getCountryCode(number: String): String? {
        return try {
            val extractedNumber = if (number.isEmpty()) {
                return null
            } else if (number[0] != '+') {
                "+$number"
            } else {
                number
            }

            val phoneNumber = phoneUtil.parse(extractedNumber, "")
            val dialcodePhone = phoneNumber.countryCode
            dialcodePhone.toString()
        } catch (e: NumberParseException) {
            null
        }
    }

    fun extractSubscriberNumber(fullPhoneNumber: String, countryCode: String): String {
        // Returns the text after the first match of countryCode, or the whole input if there is no
        // match, so "+380001112233" with "380" gives "001112233".
        return fullPhoneNumber.substringAfter(countryCode)
    }

    fun isValidPhone(phoneNumber: String): Boolean {
        val parsedNumber = try {
            parseNumber(phoneNumber)
        } catch (e: NumberParseException) {
            null
        }
        // No regional fallback is tried here, so a number without a country code is reported
        // invalid.
        return parsedNumber?.let { phoneUtil.isValidNumber(it) } ?: false
    }
}
