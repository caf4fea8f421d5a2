package app.courier.di

import miridor.ObserveMiriDorStateUseCase
import gh.TypeReference

/**
 * Captures ObserveMiriDorStateUseCase as a runtime type for Kodein lookup.
 */
class TypeTokenJ3 : TypeReference<ObserveMiriDorStateUseCase>()
