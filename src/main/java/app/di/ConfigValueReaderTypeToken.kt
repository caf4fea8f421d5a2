/*
 * Empty o_2 subclass carrying app.urls.ConfigValueReader as its argument.
 */
package app.di

import app.urls.ConfigValueReader
import gh.o_2

class ConfigValueReaderTypeToken : o_2<ConfigValueReader>()
