package service

import android.content.Context
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import phone2.PhoneCountry
import phone2.PhoneNumberFormatter
import java.util.Locale

/** Phone countries and E.164 formatting from libphonenumber, the default country from the SIM, the network or the locale. */
class ContextService(private val context: Context) : PhoneNumberFormatter {

    private val phoneUtil = PhoneNumberUtil.getInstance()

    override val countries: List<PhoneCountry> by lazy {
        // The app names countries by lower-case ISO codes ("ua", "uz"), as libphonenumber's regions in lower case.
        phoneUtil.supportedRegions.map { iso ->
            PhoneCountry(
                name = Locale("", iso).displayCountry,
                iso = iso.lowercase(),
                dialCode = phoneUtil.getCountryCodeForRegion(iso).toString(),
                priority = if (iso == DEFAULT_ISO) 1 else 0
            )
        }.sortedBy { it.name }
    }

    override val defaultCountry: PhoneCountry
        get() {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val isos = listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country, DEFAULT_ISO)
            return isos.firstNotNullOfOrNull { iso -> countries.firstOrNull { it.iso.equals(iso, ignoreCase = true) } }
                ?: countries.first()
        }

    override fun getE164FormattedNumber(phoneNumber: String, locale: String?): String? = try {
        val number = phoneUtil.parse(phoneNumber, (locale ?: defaultCountry.iso).uppercase())
        phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val DEFAULT_ISO = "UA"
    }
}
