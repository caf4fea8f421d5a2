package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoViewModel

/**
 * Captures TorriVoViewModel, the same type as TorriVoTypeToken captures.
 */
class TorriVoProvidedTypeToken : TypeReference<TorriVoViewModel>()
