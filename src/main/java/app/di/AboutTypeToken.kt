package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel

/**
 * Type key for AboutServiceViewModel, matching what AboutFactory returns.
 */
class AboutTypeToken : TypeReference<AboutServiceViewModel>()
