package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.KarmaApi

/**
 * Subclass of TypeReference so the KarmaApi type survives at runtime.
 */
class KarmaApiToken : TypeReference<KarmaApi>()
