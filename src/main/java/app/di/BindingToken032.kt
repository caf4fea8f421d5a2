package app.di

import app.rateus.RateUsPreferencesUseCase
import org.kodein.type.TypeReference

/**
 * Captures RateUsPreferencesUseCase as a reified type token for Kodein.
 */
class BindingToken032 : TypeReference<RateUsPreferencesUseCase>()
