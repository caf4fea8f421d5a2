/*
 * Empty o_2 subclass with ConfigValueReader as its type argument and no members.
 */
package app.di

import app.urls.ConfigValueReader
import gh.o_2

class ConfigValueReaderToken : o_2<ConfigValueReader>()
