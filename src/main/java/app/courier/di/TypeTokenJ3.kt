package app.courier.di

import miridor.ObserveDispatcherState
import gh.TypeReference

/**
 * Captures ObserveDispatcherState as a runtime type for Kodein lookup.
 */
class TypeTokenJ3 : TypeReference<ObserveDispatcherState>()
