package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.FiltersApi

/**
 * Subclass of TypeReference so the FiltersApi type survives at runtime.
 */
class FiltersApiToken : TypeReference<FiltersApi>()
