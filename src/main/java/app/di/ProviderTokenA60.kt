/*
 * Fixes ConfigValueFallbackReader as the type argument of this o_2 subclass.
 */
package app.di

import app.urls.ConfigValueFallbackReader
import gh.o_2

class ProviderTokenA60 : o_2<ConfigValueFallbackReader>()
