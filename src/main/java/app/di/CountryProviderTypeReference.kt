/*
 * Declares an empty o_2 subclass bound to the CountryProvider type argument.
 */
package app.di

import app.country.CountryProvider
import gh.o_2

class CountryProviderTypeReference : o_2<CountryProvider>()
