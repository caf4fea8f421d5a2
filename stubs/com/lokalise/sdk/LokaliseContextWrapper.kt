// Stand-in for the Lokalise SDK's context wrapper (no registry serves the SDK): the wrapped context
// reads the app's bundled strings in the locale last given to Lokalise.setLocale.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

object LokaliseContextWrapper {
    fun wrap(context: Context): Context {
        val code = Lokalise.localeCode ?: return ContextWrapper(context)
        val configuration = Configuration(context.resources.configuration).apply { setLocale(Locale.forLanguageTag(code)) }
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}
