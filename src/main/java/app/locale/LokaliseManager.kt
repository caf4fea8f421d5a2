/*
 * Connects the Lokalise SDK to the app's locale. It initializes the SDK, wraps contexts so that
 * resources come from Lokalise in the code LocaleManager resolves, and triggers translation
 * updates. The last code given to Lokalise is kept in process-wide state, so setLocale runs again
 * only when that code changes.
 */
package app.locale

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.LokaliseResources

object LokaliseManager {
    private var currentLocaleCode: String? = null

    private fun applyLokaliseLocale(
        context: Context,
        localeCode: String,
    ): Context {
        // Example: the resolved codes ru, ru, en call Lokalise.setLocale twice, and the wrapper is
        // returned on all three calls.
        if (currentLocaleCode != localeCode) {
            Lokalise.setLocale(localeCode, context = context)
            currentLocaleCode = localeCode
        }
        return LokaliseContextWrapper.wrap(context)
    }

    fun createLokaliseResources(application: Application): Resources = LokaliseResources(application)

    fun wrapContext(
        context: Context,
        useLocalise: Boolean = true,
    ): Context =
        if (useLocalise) {
            applyLokaliseLocale(context, LocaleManager.getLocaleCode(context))
        } else {
            context
        }

    /**
     * Only sets the AppCompat application locale; the next wrapContext call reads that locale
     * first and passes it to Lokalise.
     */
    fun applyLocaleToLokalise(context: Context) {
        LocaleManager.applyLocale(context)
    }

    fun initLokalise(
        application: Application,
        apiToken: String,
        projectId: String,
        isPreRelease: Boolean,
    ) {
        Lokalise.init(
            context = application,
            token = apiToken,
            projectID = projectId,
        )
        Lokalise.setPreRelease(isPreRelease)
    }

    fun updateTranslations() {
        Lokalise.updateTranslations()
    }
}
