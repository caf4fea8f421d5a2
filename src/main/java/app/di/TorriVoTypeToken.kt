package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoViewModel

/**
 * Subclassing keeps TorriVoViewModel as a type argument readable at run time.
 */
class TorriVoTypeToken : TypeReference<TorriVoViewModel>()
