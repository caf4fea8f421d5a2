package app.di

import app.country.CountryProvider
import org.kodein.type.TypeReference

/**
 * Same type as PreferencesToken; either resolves the CountryProvider binding.
 */
class PreferencesToken2 : TypeReference<CountryProvider>()
