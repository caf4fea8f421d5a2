/*
 * Empty subclass of o_2 with type argument app.urls.ConfigValueReader.
 */
package app.di

import app.urls.ConfigValueReader
import gh.o_2

class ConfigValueReaderTypeToken2 : o_2<ConfigValueReader>()
