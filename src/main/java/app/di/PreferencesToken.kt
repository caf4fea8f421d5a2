/*
 * Declares a TypeReference subclass whose type argument is CountryProvider.
 */
package app.di

import app.country.CountryProvider
import gh.TypeReference

class PreferencesToken : TypeReference<CountryProvider>()
