/*
 * Type key for AboutServiceViewModel, the type AboutFactory returns.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel

class AboutTypeToken : TypeReference<AboutServiceViewModel>()
