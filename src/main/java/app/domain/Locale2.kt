/*
 * Defines supported locales, each with a priority, a language code and a numeric id, and resolves
 * codes and display names for them.
 */
package app.domain

import app.numeric.defaultLocale

enum class Locale2(val priority: Int, val code: String, val id : Int) {
    /**
     * Priority, code and id are independent: UK comes first by priority but has id 2, while RU has
     * id 1.
     */
    LOCALE_UK(1, "uk", 2),
    LOCALE_RU(2, "ru", 1),
    LOCALE_EN(3, "en", 3),
    LOCALE_UZ(4, "uz", 11);

    companion object {
        fun getDisplayName(locale: Locale2?): String = when (locale) {
            LOCALE_UZ -> "Uzbek"
            LOCALE_RU -> "\u0420\u0443\u0441\u0441\u043a\u0438\u0438\u0306"
            LOCALE_EN -> "English"
            LOCALE_UK -> "\u0423\u043a\u0440\u0430\u0456\u0308\u043d\u0441\u044c\u043a\u0430"
            null -> ""
        }

        /**
         * Unknown codes fall back to defaultLocale; use isSupported to tell them apart.
         */
        fun fromCode(localeCode: String): Locale2 = Locale2.entries
            .firstOrNull { it.code == localeCode }
            ?: defaultLocale

        /**
         * Uses the same lookup as fromCode, so an unknown code returns the default locale's id
         * rather than failing.
         */
        fun getIdByCode(localeCode: String): Int {

            val locale  = Locale2.entries
                .firstOrNull { it.code == localeCode }
                ?: defaultLocale

            return  locale.id
        }

        fun isSupported(localeCode: String): Boolean =
            Locale2.entries.any { it.code == localeCode }
    }
}
