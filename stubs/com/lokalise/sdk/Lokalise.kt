// Stand-in for the Lokalise SDK's entry point (no registry serves the SDK): nothing is fetched over
// the air; it keeps the locale the app sets, which LokaliseContextWrapper applies to the context.
package com.lokalise.sdk

import android.content.Context

object Lokalise {
    internal var localeCode: String? = null
        private set

    fun init(context: Context, token: String, projectID: String) = Unit

    fun setPreRelease(isPreRelease: Boolean) = Unit

    fun setLocale(languageISO: String, context: Context) {
        localeCode = languageISO
    }

    /** No translations come over the air, so there is nothing to update. */
    fun updateTranslations() = Unit
}
