/*
 * Fixes ConfigValueReader as the o_2 type argument in a named subclass.
 */
package app.di

import app.urls.ConfigValueReader
import gh.o_2

class TypeTokenArB : o_2<ConfigValueReader>()
