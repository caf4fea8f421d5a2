/*
 * Subclasses o_2 with ConfigValueFallbackReader as its type argument, adding nothing.
 */
package app.di

import app.urls.ConfigValueFallbackReader
import gh.o_2

internal class LocationTypeKey : o_2<ConfigValueFallbackReader>()
