package app.di

import app.network.NetworkStateProvider
import gh.o_2
import tariff.TariffProvider

/**
 * Subclassing keeps TariffProvider in the generic superclass signature despite erasure.
 */
class TariffBindingKeyOne : o_2<NetworkStateProvider>()
