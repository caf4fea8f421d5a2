/*
 * Empty subclass of o_2 with type argument ConfigValueFallbackReader.
 */
package app.di

import app.urls.ConfigValueFallbackReader
import gh.o_2

class ConfigValueFallbackReaderTypeToken : o_2<ConfigValueFallbackReader>()
