/*
 * Extends o_2 with the argument ConfigValueFallbackReader, which stays in the generic superclass
 * signature.
 */
package app.di

import app.urls.ConfigValueFallbackReader
import gh.o_2

class ArCTypeToken : o_2<ConfigValueFallbackReader>()
