/*
 * Empty subclass of o_2 carrying only the StringProvider type argument.
 */
package app.di

import app.resources.StringProvider
import gh.o_2

class MapType : o_2<StringProvider>()
