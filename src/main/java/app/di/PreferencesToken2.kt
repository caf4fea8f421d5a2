/*
 * Same TypeReference subclass over CountryProvider as PreferencesToken, under another name.
 */
package app.di

import app.country.CountryProvider
import gh.TypeReference

class PreferencesToken2 : TypeReference<CountryProvider>()
