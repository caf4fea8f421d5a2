package app.courier.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.torrivo.TorriVoScreen

/**
 * Keys TorriVoScreen, the type that TorriVoProvider builds.
 */
class TorriVoToken : TypeReference<TorriVoScreen>()
