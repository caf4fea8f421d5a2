package app.locale

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.domain.Locale2
import app.numeric.defaultLocale

object LocaleManager {
    val instance: LocaleManager
        get() = this


    /**
     * Key under which the user's language setting is persisted, stored as an Int.
     */
    private const val SETTING_LANGUAGE_KEY = "SETTING_LANGUAGE"

    /**
     * Key under which the resolved locale code is cached by LocaleManager.
     */
    private const val LOCALE_CODE_KEY = "LOCALE_CODE"

    /**
     * Both the Int language setting and the cached locale code live in this file, so renaming it
     * drops both and users fall back to the system language.
     */
    private const val PREFERENCES_NAME = "EvrivelDriverPreferences"

    private fun getLanguageSetting(context: Context): Int =
        context
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getInt(SETTING_LANGUAGE_KEY, -1)

    /**
     * Maps the persisted language setting to a supported [Locale2] code, or `null`
     * if no setting is stored (-1) or its value is unknown.
     */
    private fun mapSettingToLocale(context: Context): String? =
        when (getLanguageSetting(context)) {
            -1 -> null
            // Only 0, 1, 2 and 5 map to a code; any other stored Int, such as 3 or 4, counts as no
            // setting.
            0 -> Locale2.LOCALE_RU.code
            1 -> Locale2.LOCALE_UK.code
            2 -> Locale2.LOCALE_EN.code
            5 -> Locale2.LOCALE_UZ.code
            else -> null
        }

    /**
     * Reads the language of the running OS through the system [Resources]
     * configuration, using its legacy locale field below API 24.
     */
    private fun getSystemLanguage(): String =
        Resources.getSystem()
            .configuration
            .let { configuration ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and above the first entry is the user's top preferred locale.
                    configuration.locales[0].language
                } else {
                    configuration.locale.language
                }
            }

    /**
     * A system language that Locale2 does not support falls back to defaultLocale.
     */
    private fun getSystemOrDefaultLanguage(): String =
        getSystemLanguage().takeIf { Locale2.isSupported(it) } ?: defaultLocale.code

    /**
     * The cached code wins over the Int setting. The first read of a mapped setting copies it into
     * LOCALE_CODE_KEY, so later reads never consult the Int. The locale setAppLocale applied wins
     * over both and is cached when it differs from the cached code.
     */
    private fun getSavedLocaleCode(context: Context): String? {
        val savedCode = context
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(LOCALE_CODE_KEY, null)
        return AppCompatDelegate.getApplicationLocales()[0]?.language?.also {
            if (it != savedCode) saveLocaleCode(context, it)
        } ?: savedCode
            ?: mapSettingToLocale(context)?.also {
                saveLocaleCode(context, it)
            }
    }

    private fun saveLocaleCode(context: Context, localeCode: String) {
        // apply() writes to disk asynchronously, but the next read in this process already sees
        // the new value.
        context
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(LOCALE_CODE_KEY, localeCode)
            .apply()
    }

    /**
     * Returns the saved locale code; without one, the supported system language
     * (or the default locale) is used and saved.
     */
    fun getLocaleCode(context: Context): String {
        val savedCode = getSavedLocaleCode(context)
        return when {
            // Every resolved code is saved, so the system language is sampled only once; later OS
            // language changes are not picked up here.
            savedCode != null -> savedCode
            else -> getSystemOrDefaultLanguage().also { saveLocaleCode(context, it) }
        }
    }

    /**
     * Applies the resolved locale app-wide through AppCompat.
     */
    fun applyLocale(context: Context) {
        setAppLocale(getLocaleCode(context))
    }

    fun setAppLocale(locale: String) {
        // A single code gives a one-element locale list.
        val appLocale = LocaleListCompat.forLanguageTags(locale)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }
}
